/*
 * Callback through which an AI run reports its turn's end with a figure.
 */
package gamelogic.boundaries;

import gameobjects.Figure;

public interface IAiUseCase {
    void onAiTurnEnd(Figure aiTurnFigure);

}

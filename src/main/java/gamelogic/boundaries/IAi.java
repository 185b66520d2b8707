package gamelogic.boundaries;

import gameobjects.Figure;
import gameobjects.GameField;

public interface IAi {
    /**
     * Runs one AI turn on the given field and reports its end through aiUseCase.
     */
    void startAi(GameField gameField, Figure playerFigure, Figure enemyFigure, int difficultLevel, IAiUseCase aiUseCase) ;
}

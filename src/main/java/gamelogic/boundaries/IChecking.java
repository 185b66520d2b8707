/*
 * Contract for scanning a game field for a scoring run, given both sides' figures.
 */
package gamelogic.boundaries;

import gameobjects.FieldCheckResult;
import gameobjects.Figure;
import gameobjects.GameField;

public interface IChecking {
    FieldCheckResult check(GameField gameField, Figure playerFigure, Figure enemyFigure);
}

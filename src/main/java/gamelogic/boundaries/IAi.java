package gamelogic.boundaries;

import gameobjects.Figure;
import gameobjects.GameField;

public interface IAi {
    /**
     * Runs one AI turn on the given field and reports its end through aiUseCase: the AI plays
     * aiFigure against playerFigure on a fieldSize by fieldSize board.
     */
    void startAi(GameField gameField, Figure aiFigure, Figure playerFigure, int fieldSize, IAiUseCase aiUseCase) ;
}

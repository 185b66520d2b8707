/*
 * Field contract: add figures and look them up by row and column or by one linear position.
 */
package gameobjects;

public interface IGameField {
    void addFigure(Figure figure);
    Figure getFigureAtPosition(int positionX, int positionY);
    Figure getFigureAtPosition(int position);
    boolean isFigureExistAtPosition(int positionX, int positionY);
    boolean isFigureExistAtPosition(int position);
}

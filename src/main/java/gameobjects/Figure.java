/*
 * Represents one board cell's figure, keeping its type as a signed int: 0 empty, 1 cross, 2
 * circle, and the negated value for the crossed form of each. Crossing only flips the sign, and
 * getFigure maps the int back to a FigureType. The position is the linear key under which
 * GameField stores the figure.
 */
package gameobjects;

import gamelogic.helpers.Linearizer;

import java.io.Serializable;

public class Figure implements Serializable {
    private boolean isEmpty;
    private int internalFigureRepresentation;
    private int position;
    private FigureType figure;

    //Тип фигуры
    public enum FigureType {
        empty,
        cross,
        circle,
        crossed_cross,
        crossed_circle
    }

    //Создание и копирование фигуры
    public Figure() {
        this.isEmpty = true;
    }


    public Figure(FigureType figure) {
        setFigure(figure);
    }

    public Figure(Figure figure) {
        // Copies the state getFigure and isEmpty read, plus position, into a separate object, so
        // crossing the copy leaves the original alone.
        this.isEmpty = figure.isEmpty();
        this.internalFigureRepresentation = figure.internalFigureRepresentation;
        this.position = figure.getPosition();

    }

    public Figure copy() {
        return new Figure(this);
    }

    //Флаг пустой ли позиция
    public boolean isEmpty() {
        return isEmpty;
    }

    //Позиция фигуры

    public void setPosition(int position) {
        this.position = position;
    }

    public void setPosition(int x, int y) {
        position = Linearizer.linearize(x, y);
    }

    public int getPosition() {
        return position;
    }

    //Управление фигурой
    public void crossFigure() {
        // Negating toggles: cross 1 becomes -1 (crossed_cross), a second call restores 1, and
        // empty stays 0.
        internalFigureRepresentation = -internalFigureRepresentation;
    }

    public void setFigure(FigureType figure) {
        switch (figure) {
            case crossed_circle:
                this.internalFigureRepresentation = -2;
                break;
            case crossed_cross:
                this.internalFigureRepresentation = -1;
                break;
            case empty:
                this.internalFigureRepresentation = 0;
                break;
            case cross:
                this.internalFigureRepresentation = 1;
                break;
            case circle:
                this.internalFigureRepresentation = 2;
                break;
        }
        // Passing empty leaves isEmpty as it was, so new Figure(FigureType.empty) reports
        // isEmpty() false while getFigure() returns empty.
        if (figure != FigureType.empty){
            isEmpty = false;
        }
    }

    public FigureType getFigure() {
        switch (internalFigureRepresentation) {
            case -2:
                return FigureType.crossed_circle;
            case -1:
                return FigureType.crossed_cross;
            case 0:
                return FigureType.empty;
            case 1:
                return FigureType.cross;
            case 2:
                return FigureType.circle;
        }
        // Any value outside -2 to 2 reads as empty.
        return FigureType.empty;
    }


    public boolean isFigureCrossed(){
        return internalFigureRepresentation == -2 || internalFigureRepresentation == -1;
    }
}

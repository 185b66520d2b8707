/*
 * Stores placed figures in a TreeMap keyed by linear position (row * 10 + column via Linearizer)
 * and answers lookups by coordinates or by key. Lookups return the stored Figure object itself, so
 * crossing a figure changes the field in place, and positions with nothing placed yield the single
 * shared emptyFigure instead of null. addFigure replaces whatever was stored under the same key.
 */
package gameobjects;

import gamelogic.helpers.Linearizer;

import java.io.Serializable;
import java.util.TreeMap;

public class GameField implements IGameField, Serializable {
    private TreeMap<Integer, Figure> innerGameFieldPresentation = new TreeMap<>();
    private Figure emptyFigure;



    public GameField() {
        emptyFigure = new Figure();
    }

    public GameField(GameField gameField) {
        // The copy shares the same emptyFigure but builds a new Figure for every placed one, keyed
        // by that figure's own position.
        emptyFigure = gameField.emptyFigure;
        for (Figure figure: gameField.innerGameFieldPresentation.values()){
            innerGameFieldPresentation.put(figure.getPosition(),new Figure(figure));
        }
    }

    public Figure getEmptyFigure() {
        return emptyFigure;
    }

    public void setEmptyFigure(Figure emptyFigure) {
        this.emptyFigure = emptyFigure;
    }

    public void setInnerGameFieldPresentation(TreeMap<Integer, Figure> innerGameFieldPresentation) {
        // Stores the given map itself, so later changes through either reference are seen by both.
        this.innerGameFieldPresentation = innerGameFieldPresentation;
    }

    public TreeMap<Integer, Figure> getInnerGameFieldPresentation() {
        return innerGameFieldPresentation;
    }

    @Override
    public void addFigure(Figure figure) {
        innerGameFieldPresentation.put(figure.getPosition(), figure);
    }

    @Override
    public Figure getFigureAtPosition(int positionX, int positionY) {
        int position = Linearizer.linearize(positionX, positionY);
        Figure figure = innerGameFieldPresentation.get(position);
        if (figure != null) return figure;
        return emptyFigure;

    }

    @Override
    public Figure getFigureAtPosition(int position) {
        Figure figure = innerGameFieldPresentation.get(position);
        if (figure != null) return figure;
        return emptyFigure;
    }

    @Override
    public boolean isFigureExistAtPosition(int positionX, int positionY) {
        int position = Linearizer.linearize(positionX, positionY);
        Figure figure = innerGameFieldPresentation.get(position);
        // Only placed figures count here; the emptyFigure fallback of getFigureAtPosition does
        // not.
        return figure != null;
    }

    @Override
    public boolean isFigureExistAtPosition(int position) {
        Figure figure = innerGameFieldPresentation.get(position);
        return figure != null;
    }
}

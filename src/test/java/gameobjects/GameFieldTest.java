/*
 * Tests that a figure placed by row and column reads back as the same object at its linearized
 * position, that an empty cell still yields an empty figure, and that the copy constructor gives a
 * field whose figures and cells change independently.
 */
package gameobjects;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

public class GameFieldTest {
    @Test
    public void figurePlacedAtPositionIsReadBackThere() {
        GameField field = new GameField();
        Figure figure = new Figure(Figure.FigureType.cross);
        figure.setPosition(4, 7);
        field.addFigure(figure);

        assertSame(figure, field.getFigureAtPosition(4, 7));
        assertEquals(Figure.FigureType.cross, field.getFigureAtPosition(47).getFigure());
        assertTrue(field.isFigureExistAtPosition(47));
        // Cell (7, 4) is position 74, a different cell from 47, so it is empty.
        assertFalse(field.isFigureExistAtPosition(7, 4));
        assertTrue(field.getFigureAtPosition(7, 4).isEmpty());
    }

    @Test
    public void copyOfFieldIsIndependent() {
        GameField field = new GameField();
        Figure figure = new Figure(Figure.FigureType.circle);
        figure.setPosition(12);
        field.addFigure(figure);

        GameField copy = new GameField(field);
        // Crossing the copy's circle turns it into crossed_circle there, while the original keeps
        // its plain circle.
        copy.getFigureAtPosition(12).crossFigure();
        Figure other = new Figure(Figure.FigureType.cross);
        other.setPosition(13);
        copy.addFigure(other);

        assertEquals(Figure.FigureType.circle, field.getFigureAtPosition(12).getFigure());
        assertFalse(field.isFigureExistAtPosition(13));
        assertEquals(Figure.FigureType.crossed_circle, copy.getFigureAtPosition(12).getFigure());
    }
}

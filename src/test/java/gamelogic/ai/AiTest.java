/*
 * Tests the AI with circle as its own figure and cross as the player's on a 10-cell-wide board,
 * capturing the figure it hands to the callback. The boards come from the string-based field
 * helper in CheckingTest.
 */
package gamelogic.ai;

import gamelogic.boundaries.IAi;
import gamelogic.checking.Checking;

import gameobjects.Figure;
import gameobjects.GameField;

import org.junit.Test;

import static gamelogic.checking.CheckingTest.field;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class AiTest {
    private static Figure answer(GameField field) {
        // A one-element array lets the lambda store its result, since a lambda cannot assign a
        // local variable.
        Figure[] answer = new Figure[1];
        IAi ai = new Ai();
        ai.startAi(field, new Figure(Figure.FigureType.circle), new Figure(Figure.FigureType.cross), 10,
                figure -> answer[0] = figure);
        return answer[0];
    }

    @Test
    public void answersEmptyBoardWithOwnFigureInFirstRow() {
        Figure figure = answer(new GameField());
        assertEquals(Figure.FigureType.circle, figure.getFigure());
        assertTrue(figure.getPosition() >= 0 && figure.getPosition() < 10);
    }

    @Test
    public void completesItsOwnThree() {
        // Row 4 holds X at 43 and O at 44 and 45, so 46 completes three circles.
        Figure figure = answer(field("", "", "", "", "...XOO"));
        assertEquals(Figure.FigureType.circle, figure.getFigure());
        assertEquals(46, figure.getPosition());

        // Several cells complete a circle run here; the answer must be one of them.
        GameField field = field("", "", "", "", "", "....X.O", ".....XX", "....O.OX", ".....O");
        field.addFigure(answer(field));
        assertTrue(new Checking().check(field, new Figure(Figure.FigureType.cross), new Figure(Figure.FigureType.circle))
                .score.getEnemyScore() > 0);
    }

    @Test
    public void blocksThePlayersOnlyOpenEnd() {
        // X at 44 and 45 with O at 46 leave 43 as the only open end.
        assertEquals(43, answer(field("", "", "", "", "....XXO")).getPosition());
    }
}

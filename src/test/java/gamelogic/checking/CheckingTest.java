/*
 * Builds fields from row strings and runs the checking function once with the player on cross,
 * asserting the crossed positions in order and the score of each side. Runs are found across, down
 * and along both diagonals, stop at the other figure, and are crossed so a second check finds
 * nothing.
 */
package gamelogic.checking;

import gameobjects.FieldCheckResult;
import gameobjects.Figure;
import gameobjects.GameField;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class CheckingTest {
    private static final Figure CROSS = new Figure(Figure.FigureType.cross);
    private static final Figure CIRCLE = new Figure(Figure.FigureType.circle);

    /** Builds a field from rows of 'X' (cross), 'O' (circle) and '.' (empty), row i at index i. */
    public static GameField field(String... rows) {
        GameField field = new GameField();
        for (int i = 0; i < rows.length; i++) {
            for (int j = 0; j < rows[i].length(); j++) {
                char c = rows[i].charAt(j);
                if (c == '.') continue;
                Figure figure = new Figure(c == 'X' ? Figure.FigureType.cross : Figure.FigureType.circle);
                figure.setPosition(i, j);
                field.addFigure(figure);
            }
        }
        return field;
    }

    /** Checks the field once with the player on cross and asserts the scores and crossed cells. */
    private static void assertRun(int playerScore, int enemyScore, List<Integer> crossed, String... rows) {
        GameField field = field(rows);
        FieldCheckResult result = new Checking().check(field, CROSS, CIRCLE);
        List<Integer> positions = new ArrayList<>();
        for (Figure figure : result.fieldChanges) {
            positions.add(figure.getPosition());
            // Each figure reported as changed must also be crossed in the field itself.
            assertTrue(field.getFigureAtPosition(figure.getPosition()).isFigureCrossed());
        }
        // The list comparison is order-sensitive, and the row strings serve as the failure
        // message.
        assertEquals(Arrays.toString(rows), crossed, positions);
        assertEquals(playerScore, result.score.getPlayerScore());
        assertEquals(enemyScore, result.score.getEnemyScore());
    }

    @Test
    public void runOfThreeIsCrossedAndScoredToItsSide() {
        assertRun(1, 0, Arrays.asList(22, 23, 24), "", "", "..XXX");
        assertRun(0, 1, Arrays.asList(22, 23, 24), "", "", "..OOO");
    }

    @Test
    public void runIsFoundInEachDirection() {
        assertRun(1, 0, Arrays.asList(15, 25, 35), "", ".....X", ".....X", ".....X");
        // The first case is a diagonal going down and right; the second goes up and right, listed
        // from 62 to 44.
        assertRun(1, 0, Arrays.asList(31, 42, 53), "", "", "", ".X", "..X", "...X");
        assertRun(1, 0, Arrays.asList(62, 53, 44), "", "", "", "", "....X", "...X", "..X");
    }

    @Test
    public void otherFigureIsNeverPartOfTheRun() {
        assertRun(1, 0, Arrays.asList(22, 23, 24), "", "", "..XXXO");
        // The two circles before the crosses score nothing, and only 24 to 26 are crossed.
        assertRun(1, 0, Arrays.asList(24, 25, 26), "", "", "..OOXXX");
    }

    @Test
    public void runEndingAtTheEdgeAndLongerRunsScore() {
        assertRun(1, 0, Arrays.asList(7, 8, 9), ".......XXX");
        // Five crosses in a row score 5 and are all crossed.
        assertRun(5, 0, Arrays.asList(22, 23, 24, 25, 26), "", "", "..XXXXX");
    }

    @Test
    public void crossedFiguresAndEmptyBoardGiveNothing() {
        GameField field = field("XXX");
        Checking checking = new Checking();
        checking.check(field, CROSS, CIRCLE);
        // The first check crosses the run, so the second finds no new run and scores nothing.
        FieldCheckResult second = checking.check(field, CROSS, CIRCLE);
        assertEquals(0, second.score.getPlayerScore());
        assertTrue(second.fieldChanges.isEmpty());
        // No rows give an empty board, with no changes and no score.
        assertRun(0, 0, new ArrayList<>());
    }
}

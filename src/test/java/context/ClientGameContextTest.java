/*
 * Tests the client context, whose result comes only from the comparison of the two scores and
 * whose end comes from the turn count against the board size.
 */
package context;

import gameobjects.GameSettings;
import gameobjects.MatchResult;
import gameobjects.Score;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ClientGameContextTest {
    /**
     * Only the score is set; player 2 against enemy 1 must give Win, and equal scores give Tie.
     */
    private static MatchResult result(int playerScore, int enemyScore) {
        ClientGameContext context = new ClientGameContext() {};
        Score score = new Score();
        score.updatePlayerScore(playerScore);
        score.updateEnemyScore(enemyScore);
        context.setScore(score);
        return context.calculateGameResult();
    }

    @Test
    public void resultComesFromTheScore() {
        assertEquals(MatchResult.Win, result(2, 1));
        assertEquals(MatchResult.Lose, result(1, 2));
        assertEquals(MatchResult.Tie, result(1, 1));
    }

    @Test
    public void gameEndsWhenEveryCellIsPlayed() {
        ClientGameContext context = new ClientGameContext() {};
        GameSettings settings = new GameSettings();
        settings.setBoardSize(3);
        context.setGameSettings(settings);
        // A 3 by 3 board has 9 cells, so turn 8 is still in play and turn 9 ends the game.
        context.setTurnNumber(8);
        assertFalse(context.calculateGameIsEnd());
        context.setTurnNumber(9);
        assertTrue(context.calculateGameIsEnd());
    }
}

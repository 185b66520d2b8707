/*
 * Tests the server-side context: filling a match with players, the average Elo, opponent lookup,
 * that init keeps its field on a second call, the end turn, and the comparison of settings. It
 * also writes a filled context through Java serialization and checks that the players, turn and
 * field read back intact.
 */
package context;

import entities.GCPlayer;
import entities.GameSettingsServer;

import gameobjects.Figure;
import gameobjects.GameField;
import gameobjects.GameMode;
import gameobjects.Score;

import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

public class GameContextServerTest {
    /**
     * The players count is fixed at 2, so two addPlayer calls fill a match, and contexts built
     * here differ only in mode and board length.
     */
    private static GameSettingsServer settings(GameMode gameMode, int boardLength) {
        GameSettingsServer settings = new GameSettingsServer();
        settings.setGameMode(gameMode);
        settings.setBoardLength(boardLength);
        settings.setPlayersCount(2);
        return settings;
    }

    private static GCPlayer player(String playerId, int elo) {
        GCPlayer player = new GCPlayer();
        player.setPlayerId(playerId);
        player.setElo(elo);
        player.setScore(new Score());
        return player;
    }

    private static GameContextServer context(GameSettingsServer settings) {
        GameContextServer context = new GameContextServer() {};
        context.setGameSettingsServer(settings);
        return context;
    }

    @Test
    public void matchTakesPlayersAndEnds() {
        GameContextServer context = context(settings(GameMode.Rating, 10));
        context.addPlayer(player("a", 1500));
        assertFalse(context.checkGameIsFullFill());
        context.addPlayer(player("b", 1501));
        assertTrue(context.checkGameIsFullFill());
        // 1500 and 1501 average to 1500, so the average is truncated to an int.
        assertEquals(1500, context.getAverageGameElo());
        assertEquals("b", context.getOpponentByPlayerId("a").getPlayerId());
        assertNull(context.getPlayerById("c"));

        // init must supply the field and checking function, since both are read right after it in
        // these tests.
        context.init();
        GameField field = context.getGameField();
        // A second init keeps the same field instance rather than replacing it.
        context.init();
        assertSame(field, context.getGameField());

        // With board length 10, turn 9 is still in play and turn 10 ends the game, unlike the
        // client context, which waits for every cell.
        context.setTurnNumber(9);
        assertFalse(context.calculateGameIsEnd());
        context.setTurnNumber(10);
        assertTrue(context.calculateGameIsEnd());
    }

    @Test
    public void settingsMatchOnlyWhenAllAreEqual() {
        GameContextServer context = context(settings(GameMode.Rating, 10));
        assertTrue(context.verifyGameSettingsIsEqual(context(settings(GameMode.Rating, 10))));
        // Only the mode differs here, and in the next line only the board length.
        assertFalse(context.verifyGameSettingsIsEqual(context(settings(GameMode.Blitz, 10))));
        assertFalse(context.verifyGameSettingsIsEqual(context(settings(GameMode.Rating, 9))));
    }

    @Test
    public void contextSurvivesSerialization() throws Exception {
        GameContextServer context = context(settings(GameMode.Classic, 10));
        context.addPlayer(player("a", 1400));
        context.addPlayer(player("b", 1600));
        context.init();
        Figure figure = new Figure(Figure.FigureType.cross);
        // Position 55 is row 5, column 5; a single figure forms no run, so the check crosses
        // nothing.
        figure.setPosition(55);
        context.getGameField().addFigure(figure);
        context.getCheckingFunc().check(context.getGameField(), figure, new Figure(Figure.FigureType.circle));
        context.setTurnNumber(3);

        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(context);
        }
        GameContextServer read;
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
            read = (GameContextServer) in.readObject();
        }

        assertEquals(1600, read.getPlayerById("b").getElo());
        assertEquals("a", read.getOpponentByPlayerId("b").getPlayerId());
        // 1400 and 1600 average to 1500, which is recomputed correctly from the deserialized
        // players.
        assertEquals(1500, read.getAverageGameElo());
        assertEquals(3, read.getTurnNumber());
        assertEquals(Figure.FigureType.cross, read.getGameField().getFigureAtPosition(55).getFigure());
    }
}

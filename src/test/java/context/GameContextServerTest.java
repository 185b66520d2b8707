package context;

import entities.GCPlayer;
import entities.GameSettingsServer;

import gameobjects.GameField;
import gameobjects.GameMode;
import gameobjects.Score;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

public class GameContextServerTest {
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
        assertEquals(1500, context.getAverageGameElo());
        assertEquals("b", context.getOpponentByPlayerId("a").getPlayerId());
        assertNull(context.getPlayerById("c"));

        context.init();
        GameField field = context.getGameField();
        context.init();
        assertSame(field, context.getGameField());

        context.setTurnNumber(9);
        assertFalse(context.calculateGameIsEnd());
        context.setTurnNumber(10);
        assertTrue(context.calculateGameIsEnd());
    }

    @Test
    public void settingsMatchOnlyWhenAllAreEqual() {
        GameContextServer context = context(settings(GameMode.Rating, 10));
        assertTrue(context.verifyGameSettingsIsEqual(context(settings(GameMode.Rating, 10))));
        assertFalse(context.verifyGameSettingsIsEqual(context(settings(GameMode.Blitz, 10))));
        assertFalse(context.verifyGameSettingsIsEqual(context(settings(GameMode.Rating, 9))));
    }
}

/*
 * Holds the server side of one match: its players, whose turn it is, its lifecycle state, server
 * settings, a delete timer, the last placed figure and the players' average Elo. Players join
 * through addPlayer, which creates the list on first use and recomputes the average each time.
 * checkGameIsFullFill and verifyGameSettingsIsEqual defer to GameSettingsServer to decide whether
 * the match is full and whether two contexts are compatible. init installs a Checking and an empty
 * GameField on the base context once, guarded by isInit. The class is Serializable, so its state
 * can be written out with the players.
 */
package context;

import entities.DeleteTimer;
import entities.GCPlayer;
import entities.GameSettingsServer;
import entities.GameState;

import gamelogic.checking.Checking;

import gameobjects.Figure;
import gameobjects.GameField;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

    public abstract class GameContextServer extends BaseGameContext implements Serializable {
    private GameState gameState;
    private GameSettingsServer gameSettingsServer;
    private List<GCPlayer> players;
    private GCPlayer playerWhichTurnIsNow;
    private DeleteTimer deleteTimer;
    private Figure lastTurn;
    private int averageGameElo;


    protected GameContextServer() {
    }

    /**
     * Asks the settings whether the current player count is the target. It needs at least one
     * addPlayer first, because getPlayersCount calls size() on a list that starts as null.
     */
    public boolean checkGameIsFullFill() {
        return getGameSettingsServer().isPlayerCountMatchTarget(getPlayersCount());
    }

    public boolean verifyGameSettingsIsEqual(GameContextServer anotherGameContextServer) {
        return getGameSettingsServer().isGameSettingsMatch(anotherGameContextServer.getGameSettingsServer());
    }

    /**
     * Builds the list lazily on the first add. The same player can be added twice, because
     * duplicates are not checked.
     */
    public void addPlayer(GCPlayer player) {
        if (players == null)
            players = new ArrayList<>();
        players.add(player);
        calculateAverageElo();
    }

    /**
     * Uses integer division, so the average truncates: Elo 1500 and 1501 sum to 3001, which gives
     * 1500. It is only reached after an add, so the size is at least 1.
     */
    private void calculateAverageElo() {
        averageGameElo = 0;
        for (GCPlayer player : players) {
            averageGameElo += player.getElo();
        }
        averageGameElo /= players.size();
    }

    /**
     * Makes init a one-time step: later calls keep the existing field and checker. setInit(false)
     * lets the next init replace them.
     */
    private boolean isInit = false;

    public void init() {
        if (isInit)
            return;
        super.setCheckingFunc(new Checking());
        super.setGameField(new GameField());
        isInit = true;
    }

    public boolean isInit() {
        return isInit;
    }

    public void setInit(boolean init) {
        isInit = init;
    }

    public GameState getGameState() {
        return gameState;
    }

    public void setGameState(GameState gameState) {
        this.gameState = gameState;
    }

    public GameSettingsServer getGameSettingsServer() {
        return gameSettingsServer;
    }

    public void setGameSettingsServer(GameSettingsServer gameSettingsServer) {
        this.gameSettingsServer = gameSettingsServer;
    }

    public int getAverageGameElo() {
        return averageGameElo;
    }

    public void setAverageGameElo(int averageGameElo) {
        this.averageGameElo = averageGameElo;
    }

    public DeleteTimer getDeleteTimer() {
        return deleteTimer;
    }

    public void setDeleteTimer(DeleteTimer deleteTimer) {
        this.deleteTimer = deleteTimer;
    }

    public List<GCPlayer> getPlayers() {
        return players;
    }

    /**
     * Does a linear search comparing ids with equals. It returns null when no player matches and
     * fails if no player was ever added.
     */
    public GCPlayer getPlayerById(String playerId) {
        for (GCPlayer player : players) {
            if (player.getPlayerId().equals(playerId)) {
                return player;
            }
        }
        return null;
    }

    /**
     * Returns the first player whose id differs from the given one. With two players this is the
     * other player. With only the given player it is null, and with an unknown id it is simply the
     * first player in the list.
     */
    public GCPlayer getOpponentByPlayerId(String playerId) {
        for (GCPlayer player : players) {
            if (!player.getPlayerId().equals(playerId)) {
                return player;
            }
        }
        return null;
    }

    public GCPlayer getPlayerWhichTurnIsNow() {
        return playerWhichTurnIsNow;
    }

    public void setPlayerWhichTurnIsNow(GCPlayer playerWhichTurnIsNow) {
        this.playerWhichTurnIsNow = playerWhichTurnIsNow;
    }

    public int getPlayersCount() {
        return players.size();
    }

    public Figure getLastTurn() {
        return lastTurn;
    }

    public void setLastTurn(Figure lastTurn) {
        this.lastTurn = lastTurn;
    }

    /**
     * The game ends when the base context's turn number equals the board length taken from the
     * server settings.
     */
    public boolean calculateGameIsEnd() {
        return getTurnNumber() == gameSettingsServer.getBoardLength();
    }
}

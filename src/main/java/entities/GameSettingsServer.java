package entities;

import gameobjects.GameMode;

import java.io.Serializable;

    /**
     * Server-side match options; plain holder, values are not validated and unset ints read as 0.
     */
    public class GameSettingsServer implements Serializable {
    private GameMode gameMode;
    /**
     * Unset ints read as 0, so two settings objects left unset still match each other.
     */
    private int boardLength;
    private int playersCount;

    /**
     * True when the given number of players is the count these settings ask for.
     */
    public boolean isPlayerCountMatchTarget(int playersCount) {
        return this.playersCount == playersCount;
    }

    /**
     * True when both settings ask for the same game: equal mode, board length and players count.
     */
    public boolean isGameSettingsMatch(GameSettingsServer gameSettingsServer) {
        // Any field added to these settings must be compared here as well, or games with different
        // values will match. A null argument throws NullPointerException.
        return gameMode == gameSettingsServer.gameMode
                && boardLength == gameSettingsServer.boardLength
                && playersCount == gameSettingsServer.playersCount;
    }

    public void setGameMode(GameMode gameMode) {
        this.gameMode = gameMode;
    }

    public void setBoardLength(int boardLength) {
        this.boardLength = boardLength;
    }

    public int getBoardLength() {
        return boardLength;
    }

    public void setPlayersCount(int playersCount) {
        this.playersCount = playersCount;
    }
}

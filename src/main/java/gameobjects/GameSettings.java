/*
 * Holds a game's mode, board size and player count, set and read through paired accessors with no
 * checks; unset fields keep the Java defaults of null and zero.
 */
package gameobjects;

public class GameSettings {
    private GameMode gameMode;
    private int boardSize;
    private int playersCount;

    public void setGameMode(GameMode gameMode) {
        this.gameMode = gameMode;
    }

    public GameMode getGameMode() {
        return gameMode;
    }

    public void setBoardSize(int boardSize) {
        this.boardSize = boardSize;
    }

    public int getBoardSize() {
        return boardSize;
    }

    public void setPlayersCount(int playersCount) {
        this.playersCount = playersCount;
    }

    public int getPlayersCount() {
        return playersCount;
    }
}

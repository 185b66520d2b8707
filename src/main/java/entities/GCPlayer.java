/*
 * Stores one player's per-match data on the server: id, nickname, placed figure, score, match
 * result, Elo and its change, two timers and a joined flag. It is a Serializable holder of plain
 * getters and setters, so a GameContextServer that holds these players can be serialized along
 * with them.
 */
package entities;

import gameobjects.Figure;
import gameobjects.MatchResult;
import gameobjects.Score;

import java.io.Serializable;

    public class GCPlayer implements Serializable {
    /**
     * This is the key that GameContextServer uses to find a player or that player's opponent.
     */
    private String playerId;
    private FindGameTimer findGameTimer;
    private PlayerInGameTimer playerInGameTimer;
    private Figure figure;
    private String nickName;
    private Score score;
    private MatchResult matchResult;
    /**
     * This is summed by GameContextServer to compute the match's average Elo.
     */
    private int elo;
    private int deltaElo;
    /**
     * This starts false and changes only through setJoined.
     */
    private boolean isJoined = false;

    public int getDeltaElo() {
        return deltaElo;
    }

    public void setDeltaElo(int deltaElo) {
        this.deltaElo = deltaElo;
    }

    public MatchResult getMatchResult() {
        return matchResult;
    }

    public void setMatchResult(MatchResult matchResult) {
        this.matchResult = matchResult;
    }

    public Score getScore() {
        return score;
    }

    public void setScore(Score score) {
        this.score = score;
    }

    public String getPlayerId() {
        return playerId;
    }

    public void setPlayerId(String playerId) {
        this.playerId = playerId;
    }

    public FindGameTimer getFindGameTimer() {
        return findGameTimer;
    }

    public void setFindGameTimer(FindGameTimer findGameTimer) {
        this.findGameTimer = findGameTimer;
    }

    public void setFigure(Figure figure) {
        this.figure = figure;
    }

    public Figure getFigure() {
        return figure;
    }

    public boolean isJoined() {
        return isJoined;
    }

    public void setJoined(boolean joined) {
        isJoined = joined;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public int getElo() {
        return elo;
    }

    public void setElo(int elo) {
        this.elo = elo;
    }

    public PlayerInGameTimer getPlayerInGameTimer() {
        return playerInGameTimer;
    }

    public void setPlayerInGameTimer(PlayerInGameTimer playerInGameTimer) {
        this.playerInGameTimer = playerInGameTimer;
    }
}

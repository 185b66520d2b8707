/*
 * Holds the client's view of one match (ratings and rating change, opponent nickname, both
 * figures, score, last field check, game settings, result) and derives the result and the end of
 * the game from it. calculateGameResult reads the stored Score and calculateGameIsEnd reads the
 * stored GameSettings together with the turn number kept by the base context. Both derivations
 * dereference those fields directly, so setScore and setGameSettings must be called before them or
 * they throw NullPointerException.
 */
package context;

import gameobjects.FieldCheckResult;
import gameobjects.Figure;
import gameobjects.GameSettings;
import gameobjects.MatchResult;
import gameobjects.Score;

    /**
     * Game context class for Client side
     */
    public abstract class ClientGameContext extends BaseGameContext {

    private int playerRating;
    private int playerRatingDelta;
    private int enemyRating;
    private String enemyNickName;
    private MatchResult gameResult;
    private Figure playerFigure;
    private Figure enemyFigure;
    private Score score;
    private FieldCheckResult lastCheck;
    private GameSettings gameSettings;

    /**
     * Compares the two totals of the stored score. For example, enemy 3 and player 5 give Win,
     * enemy 5 and player 3 give Lose, and equal totals give Tie.
     */
    public MatchResult calculateGameResult() {
        if (getScore().getEnemyScore() > getScore().getPlayerScore())
            return MatchResult.Lose;
        else if (getScore().getEnemyScore() < getScore().getPlayerScore())
            return MatchResult.Win;
        else
            return MatchResult.Tie;
    }



    public Score getScore() {
        return score;
    }

    public void setScore(Score score) {
        this.score = score;
    }

    public int getPlayerRating() {
        return playerRating;
    }

    public void setPlayerRating(int playerRating) {
        this.playerRating = playerRating;
    }




    public int getPlayerRatingDelta() {
        return playerRatingDelta;
    }

    public void setPlayerRatingDelta(int playerRatingDelta) {
        this.playerRatingDelta = playerRatingDelta;
    }

    public int getEnemyRating() {
        return enemyRating;
    }

    public void setEnemyRating(int enemyRating) {
        this.enemyRating = enemyRating;
    }

    public String getEnemyNickName() {
        return enemyNickName;
    }

    public void setEnemyNickName(String enemyNickName) {
        this.enemyNickName = enemyNickName;
    }

    public MatchResult getGameResult() {
        return gameResult;
    }

    public void setGameResult(MatchResult gameResult) {
        this.gameResult = gameResult;
    }

    public Figure getPlayerFigure() {
        return playerFigure;
    }

    public void setPlayerFigure(Figure playerFigure) {
        this.playerFigure = playerFigure;
    }

    public Figure getEnemyFigure() {
        return enemyFigure;
    }

    public void setEnemyFigure(Figure enemyFigure) {
        this.enemyFigure = enemyFigure;
    }

    public FieldCheckResult getLastCheck() {
        return lastCheck;
    }

    public void setLastCheck(FieldCheckResult lastCheck) {
        this.lastCheck = lastCheck;
    }

    public GameSettings getGameSettings() {
        return gameSettings;
    }

    public void setGameSettings(GameSettings gameSettings) {
        this.gameSettings = gameSettings;
    }

    /**
     * The game ends when the turn count equals the number of cells. With board size 3 that is turn
     * 9. Because the test is ==, a turn number that has already passed that count never reports
     * the end.
     */
    public boolean calculateGameIsEnd() {
        return getTurnNumber() == gameSettings.getBoardSize() * gameSettings.getBoardSize();
    }
}

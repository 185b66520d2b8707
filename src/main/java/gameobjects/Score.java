/*
 * Keeps a player total and an enemy total. The update methods add to a total while the set methods
 * replace it, and updateScore merges another Score by adding both its totals; Checking builds a
 * fresh Score for each result with only one side raised.
 */
package gameobjects;

import java.io.Serializable;

public class Score implements Serializable {
    private int playerScore;
    private int enemyScore;

    public void updateScore(Score score){
        updatePlayerScore(score.playerScore);
        updateEnemyScore(score.enemyScore);
    }

    public void updateEnemyScore(int enemyScore) {
        this.enemyScore += enemyScore;
    }

    public int getEnemyScore() {
        return enemyScore;
    }

    public void setEnemyScore(int enemyScore) {
        this.enemyScore = enemyScore;
    }

    public void setPlayerScore(int playerScore) {
        this.playerScore = playerScore;
    }

    public void updatePlayerScore(int playerScore) {
        this.playerScore += playerScore;
    }

    public int getPlayerScore() {
        return playerScore;
    }
}

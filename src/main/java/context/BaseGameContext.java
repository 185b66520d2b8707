package context;

import gamelogic.boundaries.IChecking;

import gameobjects.GameField;

import java.io.Serializable;

    /**
     * State shared by the client and server contexts: the turn number, the checking function and
     * the game field. Serializable, as the server context is.
     */
    public abstract class BaseGameContext implements Serializable {
    private int turnNumber;
    /**
     * The whole context is written with Java serialization, so the checking function and the field
     * must be Serializable too.
     */
    private IChecking checkingFunc;
    private GameField gameField;

    public int getTurnNumber() {
        return turnNumber;
    }

    public void setTurnNumber(int turnNumber) {
        this.turnNumber = turnNumber;
    }

    public IChecking getCheckingFunc() {
        return checkingFunc;
    }

    public void setCheckingFunc(IChecking checkingFunc) {
        this.checkingFunc = checkingFunc;
    }

    public GameField getGameField() {
        return gameField;
    }

    public void setGameField(GameField gameField) {
        this.gameField = gameField;
    }
}

/*
 * Runs a console match on a 10 by 10 board: each argument is a linearized cell for the player's
 * cross, and the AI answers through a callback. Every placement from either side goes through
 * play, which adds the figure, runs the checking function, updates the score and advances the turn
 * counter. The loop stops once the context reports the game over, and then the board, score and
 * result are printed.
 */
import context.ClientGameContext;

import gamelogic.ai.Ai;
import gamelogic.boundaries.IAi;
import gamelogic.checking.Checking;

import gameobjects.FieldCheckResult;
import gameobjects.Figure;
import gameobjects.GameField;
import gameobjects.GameSettings;
import gameobjects.Score;

/**
 * Plays a short match against the AI: each argument is a board position (row * 10 + column) for
 * the player's cross, and the AI answers each move with a circle.
 */
public class PlayAgainstAi {
    public static void main(String[] args) {
        ClientGameContext context = new ClientGameContext() {};
        GameSettings settings = new GameSettings();
        settings.setBoardSize(10);
        context.setGameSettings(settings);
        context.setGameField(new GameField());
        context.setCheckingFunc(new Checking());
        context.setPlayerFigure(new Figure(Figure.FigureType.cross));
        context.setEnemyFigure(new Figure(Figure.FigureType.circle));
        context.setScore(new Score());
        IAi ai = new Ai();

        for (String arg : args) {
            // A non-numeric argument throws NumberFormatException and ends the program.
            int position = Integer.parseInt(arg);
            // A taken cell is skipped without counting a turn, so the AI does not answer it.
            if (context.getGameField().isFigureExistAtPosition(position)) {
                System.out.println("cell " + position + " is taken, skipped");
                continue;
            }
            play(context, context.getPlayerFigure(), position);
            // This check sits right after the player's move, so the AI is not asked to play once
            // the game is over.
            if (context.calculateGameIsEnd()) break;
            // The AI hands back a circle figure that carries its chosen position, and the callback
            // sends it through play, so AI moves are scored and counted the same way as the
            // player's.
            ai.startAi(context.getGameField(), context.getEnemyFigure(), context.getPlayerFigure(),
                    settings.getBoardSize(), aiFigure -> play(context, aiFigure, aiFigure.getPosition()));
            if (context.calculateGameIsEnd()) break;
        }

        for (int i = 0; i < settings.getBoardSize(); i++) {
            StringBuilder line = new StringBuilder();
            for (int j = 0; j < settings.getBoardSize(); j++) {
                // The character is picked by the FigureType ordinal, so the string's order must
                // follow the enum's declaration order; empty cells also return a figure here.
                line.append(".XOxo".charAt(context.getGameField().getFigureAtPosition(i, j).getFigure().ordinal()));
            }
            System.out.println(line);
        }
        System.out.println("score: you " + context.getScore().getPlayerScore()
                + ", AI " + context.getScore().getEnemyScore());
        System.out.println("result: " + context.calculateGameResult());
    }

    /** Places a figure like the given one at the position, checks the field and counts the turn. */
    private static void play(ClientGameContext context, Figure figure, int position) {
        Figure placed = new Figure(figure.getFigure());
        placed.setPosition(position);
        context.getGameField().addFigure(placed);
        // The player and enemy figures from the context, not the placed one, decide which side
        // scores; already crossed figures score nothing again, so result.score holds only this
        // check's runs.
        FieldCheckResult result = context.getCheckingFunc()
                .check(context.getGameField(), context.getPlayerFigure(), context.getEnemyFigure());
        context.getScore().updateScore(result.score);
        // The counter counts placements by both sides, and calculateGameIsEnd reads it.
        context.setTurnNumber(context.getTurnNumber() + 1);
        System.out.println((figure.getFigure() == Figure.FigureType.cross ? "you: " : "AI:  ") + position
                + (result.fieldChanges.isEmpty() ? "" : ", crossed " + result.fieldChanges.size()));
    }
}

/*
 * Scans a 10 by 10 field for a run of at least three equal, uncrossed figures along rows, columns
 * and both diagonal directions, crosses the first run found and scores it for the player or the
 * enemy. checkFigure feeds one cell at a time into the inner Row cache, and the score, flag and
 * figure fields carry state between the helpers during one check call, so calls must not overlap.
 * The result object is either a fresh one or the one given to initAsNew, reused on every call.
 */
package gamelogic.checking;

import gamelogic.boundaries.IChecking;

import gameobjects.FieldCheckResult;
import gameobjects.Figure;
import gameobjects.GameField;
import gameobjects.Score;

import java.io.Serializable;
import java.util.ArrayList;

public class Checking implements IChecking, Serializable {
    /**
     * A 10 by 10 board, runs of 3 equal figures, 1 point for exactly 3 and length times 1 for
     * longer runs.
     */
    private int fieldSize = 10;
    private int figureCountToCross = 3;
    private int basicScore = 1;
    private int extendedScoreIncrement = 1;
    private FieldCheckResult fieldCheckResult;
    /**
     * Declared after figureCountToCross because field initializers run in textual order; placed
     * earlier, Row would receive 0.
     */
    private Row row = new Row(figureCountToCross);
    //row cache variables
    private int score;
    private Figure playerFigure;
    private Figure enemyFigure;
    /**
     * True while the row cache holds a run of figureCountToCross or more that further equal
     * figures extend.
     */
    private boolean isRowHasFiguresToCross;
    /**
     * When set, this result object is filled and returned by every later check instead of a new
     * one.
     */
    public void initAsNew(FieldCheckResult fieldCheckResult) {
        this.fieldCheckResult = fieldCheckResult;
    }

    @Override
    public FieldCheckResult check(GameField gameField, Figure playerFigure, Figure enemyFigure) {
        // Directions are tried in a fixed order and the first run found wins, so one call crosses
        // at most one run.
        row.clear();
        this.playerFigure = playerFigure;
        this.enemyFigure = enemyFigure;
        if (checkHorizontal(gameField)) return createCheckResult();
        if (checkVertical(gameField)) return createCheckResult();
        if (checkLeftDiagonal(gameField)) return createCheckResult();
        if (checkRightDiagonal(gameField)) return createCheckResult();
        return createEmptyResult();
    }


    /**
     * The run's type, recorded by checkRowToStartCrossing, decides the side; any type other than
     * the player's scores for the enemy.
     */
    private FieldCheckResult createCheckResult() {
        FieldCheckResult result = fieldCheckResult == null ? new FieldCheckResult() : fieldCheckResult;
        Figure.FigureType figureType = row.getFigureType();
        Score score = new Score();
        if (figureType == playerFigure.getFigure()) {
            score.updatePlayerScore(row.getScoreFromRow());
        } else {
            score.updateEnemyScore(row.getScoreFromRow());
        }
        result.score = score;
        // fieldChanges is the Row's own list, not a copy, and check clears that list when it
        // starts.
        result.fieldChanges = row.getRow();
        // These are the field's stored Figure objects, so crossing them marks the field itself and
        // later scans treat them as breaks.
        updateField(result);
        return result;
    }

    private FieldCheckResult createEmptyResult() {
        FieldCheckResult result = fieldCheckResult == null ? new FieldCheckResult() : fieldCheckResult;
        result.score = new Score();
        result.fieldChanges = new ArrayList<>();
        return result;
    }

    private void updateField(FieldCheckResult result) {
        for (int i = 0; i < result.fieldChanges.size(); i++) {
            result.fieldChanges.get(i).crossFigure();
        }
    }


    /**
     * Each line starts with an empty cache; checkFigure scores a run that ends inside the line,
     * checkRowScore one that reaches the edge.
     */
    private boolean checkHorizontal(GameField gameField) {
        for (int i = 0; i < fieldSize; i++) {
            row.clear();
            isRowHasFiguresToCross = false;
            for (int j = 0; j < fieldSize; j++) {
                score = checkFigure(gameField.getFigureAtPosition(i, j));
                if (score > 0) {
                    return true;
                }
            }
            score = row.getScoreFromRow();
            if (checkRowScore()) return true;
        }
        return false;
    }

    /**
     * Same scan with coordinates swapped, so i picks the column and j walks down it.
     */
    private boolean checkVertical(GameField gameField) {
        for (int i = 0; i < fieldSize; i++) {
            row.clear();
            isRowHasFiguresToCross = false;
            for (int j = 0; j < fieldSize; j++) {
                score = checkFigure(gameField.getFigureAtPosition(j,i));
                if (score > 0) {
                    return true;
                }
            }
            score = row.getScoreFromRow();
            if (checkRowScore()) return true;
        }
        return false;
    }

    private boolean checkLeftDiagonal(GameField gameField) {
        //start from leftTopCorner

        int i, j;
        // Lines of constant i - j starting at (k - 1, 0): for fieldSize 10, from (9, 0), length 1,
        // up to (0, 0), length 10.
        for (int k = fieldSize; k > 0; k--) {
            row.clear();
            isRowHasFiguresToCross = false;
            i = k - 1;
            j = 0;
            for (; i < fieldSize && j < fieldSize; i++, j++) {
                score = checkFigure(gameField.getFigureAtPosition(i, j));
                if (score > 0) {
                    return true;
                }
            }
            score = row.getScoreFromRow();
            if (checkRowScore()) return true;
        }


        //start from leftDownCorner
        for (int k = 0; k < fieldSize; k++) {
            // Starts at (0, k) for the lines where column exceeds row; k = 0 walks the main
            // diagonal again.
            row.clear();
            isRowHasFiguresToCross = false;
            j = k;
            for (i = 0; i < fieldSize && j < fieldSize; i++, j++) {
                score = checkFigure(gameField.getFigureAtPosition(i, j));
                if (score > 0) {
                    return true;
                }
            }
            score = row.getScoreFromRow();
            if (checkRowScore()) return true;
        }
        return false;
    }


    private boolean checkRightDiagonal(GameField gameField) {
        //start from rightTopCorner
        int i, j;
        for (int k = fieldSize; k > 0; k--) {
            row.clear();
            isRowHasFiguresToCross = false;
            // Starts at (fieldSize - 1, k), covering sums i + j from 18 down to 10 on a 10 board;
            // k = fieldSize yields no cells.
            i = fieldSize - 1;
            j = k;
            for (; i >= 0 && j < fieldSize; i--, j++) {
                score = checkFigure(gameField.getFigureAtPosition(i, j));
                if (score > 0) {
                    return true;
                }
            }
            score = row.getScoreFromRow();
            if (checkRowScore()) return true;
        }


        //start from rightDownCorner
        for (int k = 0; k < fieldSize; k++) {
            row.clear();
            isRowHasFiguresToCross = false;
            // Starts at (k, 0) and climbs to row 0, covering sums 0 to 9; k = 9 walks the full
            // anti-diagonal from (9, 0) to (0, 9).
            j = 0;
            for (i = k; i >= 0 && j < fieldSize; i--, j++) {
                score = checkFigure(gameField.getFigureAtPosition(i, j));
                if (score > 0) {
                    return true;
                }
            }
            score = row.getScoreFromRow();
            if (checkRowScore()) return true;
        }
        return false;
    }

    /**
     * Used at a line's end to score a run that reached the edge, which checkFigure never closes
     * itself.
     */
    private boolean checkRowScore() {
        if (row.checkRowToStartCrossing()) {
            score = row.getScoreFromRow();
            return score > 0;
        }
        return false;
    }

    /**
     * Returns a positive score only when a run closes on an empty or crossed cell or a figure of
     * another type, otherwise 0; e.g. circle, circle, circle, empty returns 1 at the empty cell.
     */
    private int checkFigure(Figure figure) {
        score = 0;
        if (!figure.isEmpty() && !figure.isFigureCrossed()) {

            // A run is already found: keep extending while the figure matches the run, else close
            // it.
            if (isRowHasFiguresToCross) {
                // The closing figure is not added, so the cache keeps exactly the run.
                isRowHasFiguresToCross = row.checkFigureMatchCrossing(figure);
                if (!isRowHasFiguresToCross) {
                    score = row.getScoreFromRow();
                    return score;
                }
            } else {
                row.add(figure);
                // Becomes true as soon as the cached figures contain figureCountToCross equal
                // types in a row; the figures before that run are dropped.
                isRowHasFiguresToCross = row.checkRowToStartCrossing();
            }
        } else {
            if (!isRowHasFiguresToCross && !row.checkRowToStartCrossing()) {
                // With no run pending, figures before the gap can never join a later run, so
                // dropping them keeps the cache contiguous.
                row.clear();
                return score;
            } else {
                score = row.getScoreFromRow();
                isRowHasFiguresToCross = false;
                return score;
            }
        }
        return score;


    }

    /**
     * Cache of consecutive live figures on the line being scanned; as an inner class it reads the
     * outer scoring constants.
     */
    private class Row implements Serializable {
        private ArrayList<Figure> row = new ArrayList<>();
        private int figureCountToCross;
        /**
         * Type of the most recent run found; survives clear() and is read by createCheckResult.
         */
        private Figure.FigureType figureGainScore;

        private Row(int figureCountToStartCrossing) {
            this.figureCountToCross = figureCountToStartCrossing;
        }

        private ArrayList<Figure> getRow() {
            return row;
        }

        public void add(Figure figure) {
            row.add(figure);
        }

        private void clear() {
            row.clear();
        }

        private boolean checkRowToStartCrossing() {
            // Counts only adjacent equal types; e.g. with 3 needed, cross, circle, circle, circle
            // records circle and drops the cross.
            if (row.size() < figureCountToCross) return false;
            Figure previousFigure  = null;
            int sameFigureInRowCount = 1;
            for (int i = 0; i < row.size(); i++) {
                if (previousFigure != null) {
                    if (previousFigure.getFigure() == row.get(i).getFigure()) {
                        sameFigureInRowCount++;
                        if (sameFigureInRowCount == figureCountToCross){
                            figureGainScore = row.get(i).getFigure();
                            // Removes every figure before the run's first member: with 3 needed
                            // and i = 3, subList(0, 1) drops index 0.
                            row.subList(0, i - figureCountToCross + 1).clear();
                            return sameFigureInRowCount==figureCountToCross;
                        }
                    } else {
                        sameFigureInRowCount = 1;
                    }
                }
                previousFigure = row.get(i);
            }
            return sameFigureInRowCount ==figureCountToCross;
        }


        private boolean checkFigureMatchCrossing(Figure figure) {
            // Only called with a run cached, so the list is never empty; equal types grow the run,
            // anything else ends it.
            if (row.get(row.size() - 1).getFigure() != figure.getFigure()){
               return false;
            } else {
                row.add(figure);
                return true;
            }
        }

        private int getScoreFromRow() {
            // E.g. 2 figures give 0, exactly 3 give basicScore 1, and 5 give 5 *
            // extendedScoreIncrement = 5.
            if (row.size() < figureCountToCross) {
                return 0;
            } else if (row.size() == figureCountToCross) {
                return basicScore;
            }else {
                return row.size() * extendedScoreIncrement;
            }
        }

        private Figure.FigureType getFigureType() {
            return figureGainScore;
        }
    }


}

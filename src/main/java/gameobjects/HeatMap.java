package gameobjects;

import gamelogic.helpers.Linearizer;

import java.util.ArrayList;

/**
 * The AI's candidate cells: linearized positions of the free cells that touch a placed figure in
 * any of the eight directions, in ascending order. Empty when nothing is on the board.
 */
public class HeatMap {
    private final ArrayList<Integer> positions = new ArrayList<>();

    /**
     * Starts empty; the field is read on each updateHeatMap call.
     */
    public HeatMap(int fieldSize) {
    }

    public HeatMap(GameField gameField, int fieldSize) {
        updateHeatMap(gameField, fieldSize);
    }

    /**
     * Rebuilds the list for the given field; a crossed figure still takes its cell.
     */
    public void updateHeatMap(GameField gameField, int fieldSize) {
        // Cleared first, so cells from an earlier field state never linger.
        positions.clear();
        for (int i = 0; i < fieldSize; i++) {
            for (int j = 0; j < fieldSize; j++) {
                // Occupied cells, including crossed ones, are never candidates.
                if (!gameField.isFigureExistAtPosition(i, j) && isNextToFigure(gameField, i, j, fieldSize)) {
                    positions.add(Linearizer.linearize(i, j));
                }
            }
        }
    }

    private boolean isNextToFigure(GameField gameField, int x, int y, int fieldSize) {
        // The neighbourhood is clamped to the board. For example, (0,0) checks only rows 0–1 and
        // columns 0–1. The cell itself is included, but it is free by this point.
        for (int i = Math.max(x - 1, 0); i <= Math.min(x + 1, fieldSize - 1); i++) {
            for (int j = Math.max(y - 1, 0); j <= Math.min(y + 1, fieldSize - 1); j++) {
                if (gameField.isFigureExistAtPosition(i, j)) return true;
            }
        }
        return false;
    }

    public int get(int i) {
        return positions.get(i);
    }

    public int getHeatMapSize() {
        return positions.size();
    }
}

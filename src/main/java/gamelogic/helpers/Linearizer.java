/*
 * Packs a row and column into one key: (4, 7) gives 47.
 */
package gamelogic.helpers;

public final class Linearizer {
    public static int linearize(int i, int j) {
        return i * 10 + j;
    }
}

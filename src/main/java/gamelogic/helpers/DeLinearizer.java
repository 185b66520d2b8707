/*
 * Splits a linear position into {position / 10, position % 10}: 47 gives {4, 7}.
 */
package gamelogic.helpers;

public final class DeLinearizer {
    public static int[] deLinearization(int position) {
        return new int[]{position / 10, position % 10};
    }
}

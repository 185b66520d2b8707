/*
 * Declares the three possible outcomes of a match as enum constants.
 */
package gameobjects;

public enum MatchResult {
    Win,
    Lose,
    Tie,
}

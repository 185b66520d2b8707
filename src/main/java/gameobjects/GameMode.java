/*
 * Declares four game mode constants, held by GameSettings as its mode.
 */
package gameobjects;

public enum GameMode {
    Classic,
    Rating,
    Blitz,
    RatingBlitz;
}

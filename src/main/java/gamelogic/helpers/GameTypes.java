/*
 * Declares the game type choices as an enum of three constants.
 */
package gamelogic.helpers;

public enum GameTypes {
    Multiplayer,
    SplitScreen,
    Single
    ;
}

/*
 * Lists the phases a client moves through, from waiting to finished.
 */
package entities;

    public enum ClientGameState {
    WaitingForPlayers,
    Move,
    Wait,
    Finished
}

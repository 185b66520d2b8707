/*
 * Lists a server match's lifecycle states, ending with scheduled deletion.
 */
package entities;

import java.io.Serializable;

    public enum GameState implements Serializable {
    WaitingForPlayers,
    ReadyToPlay,
    InProgress,
    ScheduledToDelete
}

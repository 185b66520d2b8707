/*
 * Empty serializable class with no fields or methods, so instances carry no state.
 */
package entities;

import java.io.Serializable;

    public class PlayerInGameTimer implements Serializable {

}

/*
 * Carries one check's outcome: the score gained and the figures crossed.
 */
package gameobjects;

import java.io.Serializable;
import java.util.ArrayList;

public class FieldCheckResult implements Serializable {
    public Score score;
    public ArrayList<Figure> fieldChanges;

}

package gameobjects;

import java.util.ArrayList;

/**
 * Outcome of one field check: points gained and figures crossed.
 */
public class FieldCheckResult {
    public Score score;
    /**
     * Empty list, never null, when no run was found.
     */
    public ArrayList<Figure> fieldChanges;

}

/*
 * The rotation directions on offer, each with the label the direction spinner shows.
 */
package unnamed;

import java.io.Serializable;

public enum Direction implements Serializable {
    CLOCKWISE("Clockwise"), COUNTER_CLOCKWISE("Counterclockwise");

    public String label;

    Direction(String label) {
        this.label = label;
    }

}

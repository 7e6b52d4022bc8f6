/*
 * The three rotation angles on offer, each carrying its angle in degrees.
 */
package unnamed;

import java.io.Serializable;

public enum Rotation implements Serializable {

    DEGREES_90(90), DEGREES_180(180), DEGREES_270(270);

    public int degrees;

    Rotation(int degrees) {
        this.degrees = degrees;
    }

}

/*
 * Marker interface that adds nothing beyond the MediaConstants it inherits.
 */
package unnamed;

public interface AddonRenderer extends MediaConstants {
	
}

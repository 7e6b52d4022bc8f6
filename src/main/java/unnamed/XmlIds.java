package unnamed;

/**
 * Integer constants representing XML resource IDs
 */
public final class XmlIds {

	/**
	 * This must equal the generated ID of the XML resource of this name, or loading it fails.
	 */
	public static final int addon_settings = 2131034112;

}

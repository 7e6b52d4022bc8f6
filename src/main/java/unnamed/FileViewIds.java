package unnamed;

/**
 * View IDs of the file list screens; values equal the siblings' ones for the same names.
 */
public final class FileViewIds {
	public static final int title_text = 0x7f0a0003;
}

/*
 * Returns the fixed file name preview.mp4 through a static method.
 */
package unnamed;

public abstract class PreviewFileNames {
    
    public static String previewFileName() {
        return "preview.mp4";
    }
}

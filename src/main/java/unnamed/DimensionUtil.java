/*
 * Scales a default height by scale, then derives a width from the source aspect and caps it first
 * at defaultMaxWidth and then at maxWidth. Example with scale 1, height 480, source 1920 by 1080,
 * caps 800 and 500: 853 by 480, then 800 by 450, then 500 by 281.
 */
package unnamed;

public abstract class DimensionUtil {
	public static int[] fitSize(double scale, int maxWidth,
			int srcWidth, int srcHeight,
			int defaultMaxWidth, int defaultHeight) {
		
		int boundedHeight = (int)Math.round((double)defaultHeight * scale);
		int boundedWidth = (int)Math.round(((double)srcWidth/srcHeight) * boundedHeight);
		
		if (boundedWidth > defaultMaxWidth) {
			boundedHeight = (int)Math.round(((double)srcHeight / srcWidth) * defaultMaxWidth);
			boundedWidth = defaultMaxWidth;
		}
	
		if (boundedWidth > maxWidth) {
			boundedHeight = (int)Math.round(((double)srcHeight / srcWidth) * maxWidth);
			boundedWidth = maxWidth;
		}

		return new int[] { 
			boundedWidth,
			boundedHeight};
	}
}

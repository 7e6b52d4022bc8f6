/*
 * Reduces ratios with Euclid's gcd and searches for whole-number sizes that keep a reduced ratio
 * exactly and are multiples of step. closestRatio, ceilRatio and floorRatio all call
 * searchRatioDirectional, which walks the first component one unit at a time and derives the
 * second from the ratio. When a walk ends below minSize or at zero, fitToBounds grows from
 * minSize, with the ratio turned so its first component is not the larger side. scaleToWidth and
 * gcd stand alone.
 */
package unnamed;

public abstract class AspectRatioUtil {
	public static final AspectRatio reduce(int width, int height) {
		int gcd = AspectRatioUtil.gcd(width, height);
		// gcd is zero only when both inputs are zero, so 0:0 is returned as 0:0 and no division by
		// zero occurs.
		if (gcd == 0)
			gcd = 1;
		// Example: 1920 by 1080 has gcd 120, giving 16:9.
		return new AspectRatio(width/gcd, height/gcd);
	}
	
	public static final AspectRatio reduce(AspectRatio aspectRatio) {
		return reduce(aspectRatio.components[0], aspectRatio.components[1]);
	}
	
	private static AspectRatio fitToBounds(AspectRatio aspectRatio, int size, int step) {
		// Landscape ratios are inverted so the walk grows the smaller side from size, which keeps
		// the larger side at or above size too; the result is inverted back.
		if (aspectRatio.isLandscape())
			return searchRatioDirectional(aspectRatio.invert(), size, true, size, step, true).invert();
		else
			return searchRatioDirectional(aspectRatio, size, true, size, step, true);
	}
	
	public static final AspectRatio closestRatio(AspectRatio aspectRatio,
			int maxSize, int minSize, int step) {
		
		// searchRatioGrowing grows the first component from maxSize and searchRatioShrinking
		// shrinks it. Both accept maxSize itself.
		AspectRatio closest = AspectRatioUtil.searchRatioGrowing(aspectRatio, maxSize, minSize, step, true);
		AspectRatio shrinkingMatch = AspectRatioUtil.searchRatioShrinking(aspectRatio, maxSize, minSize, step, true); 
		
		// The shrinking match wins only when strictly nearer maxSize. Example 16:9, maxSize 100,
		// step 2: growing gives 128:72 (distance 28) and shrinking gives 96:54 (distance 4), so
		// 96:54 is returned.
		if (shrinkingMatch != null && 
				(closest.components[0] - maxSize) > (maxSize - shrinkingMatch.components[0]) )
			closest = shrinkingMatch;
		
		return closest;
	}
	
	/**
	 * The first component grows by one each pass when growing is true, and shrinks otherwise.
	 * aspectRatio must already be reduced, because it is compared with reduced candidates.
	 */
	private static final AspectRatio searchRatioDirectional(AspectRatio aspectRatio, int maxSize,
			boolean growing, int minSize, int step, boolean returnSelfIfMatch) {
		
		AspectRatio bestMatch;
		
		if (maxSize >= 0) {
		
			double ratio = aspectRatio.toDouble();
			
			// With returnSelfIfMatch the start sits one unit outside maxSize, so the first step
			// lands on maxSize itself; otherwise the first candidate is maxSize plus or minus one.
			int firstSide = returnSelfIfMatch
				? growing ? maxSize - 1 : maxSize + 1 
				: maxSize;
			int secondSide; 
			
			do {
				firstSide = growing
					? firstSide + 1
					: firstSide - 1;
				
				// The second side is rounded, so a candidate keeps the ratio only when reducing it
				// gives back aspectRatio exactly; for 16:9, 100 gives 56 and 100:56 reduces to
				// 25:14, so the walk goes on.
				secondSide = (int)Math.round(firstSide/ratio);
				bestMatch = new AspectRatio(firstSide, secondSide);
			} 
			// Shrinking also stops when a side reaches zero, and zero passes the step test. The
			// growing walk has no bound and stops only on a match.
			while (((growing || (firstSide > 0 && secondSide > 0)) 
					&& !AspectRatioUtil.reduce(bestMatch).equals(aspectRatio))
					|| firstSide % step != 0
					|| secondSide % step != 0);
			
			// A zero side or one below minSize is rejected, and the code falls through to
			// fitToBounds.
			if (firstSide != 0 && secondSide != 0
					&& bestMatch.components[0] >= minSize 
					&& bestMatch.components[1] >= minSize)
			
				return bestMatch;
		}
	
		// A negative maxSize skips the walk and comes here directly.
		return AspectRatioUtil.fitToBounds(aspectRatio, minSize, step);
	}
	
	public static final int[] scaleToWidth(int width,
			int height, int maxWidth) {
		
		// The test is on height, and the scaled result has height maxWidth. Example: 1920 by 1080
		// with 720 gives 1280 by 720.
		if (height > maxWidth) {
			return new int[] {
					(int)Math.round(((double)width / height) * maxWidth),
					maxWidth
				};
		}
		else
			return new int[] { width, height };
	}

	public static final int gcd(int width, int height) {
		int x = width;
		int y = height;
		
		// Example: 1920, 1080 becomes 1080, 840, then 840, 240, then 240, 120, then 120, 0, giving
		// 120.
		while (y != 0) {
			int z = x % y;
			x = y;
			y = z;
		}

		return x;
	}

	private static final AspectRatio searchRatioShrinking(AspectRatio aspectRatio,
			int maxSize, int minSize, int step, boolean returnSelfIfMatch) {
		
		return searchRatioDirectional(aspectRatio, maxSize, false, minSize, step, returnSelfIfMatch);
	}
	
	public static final AspectRatio ceilRatio(AspectRatio aspectRatio,
             int maxSize, int minSize, int step) {

		// returnSelfIfMatch is false, so maxSize itself is never returned; the search starts at
		// maxSize plus one.
		return searchRatioGrowing(aspectRatio, maxSize, minSize, step, false);
	}

	private static final AspectRatio searchRatioGrowing(AspectRatio aspectRatio,
			int maxSize, int minSize, int step, boolean returnSelfIfMatch) {
		
		return searchRatioDirectional(aspectRatio, maxSize, true, minSize, step, returnSelfIfMatch);
	}
	
	public static final AspectRatio floorRatio(AspectRatio aspectRatio,
             int maxSize, int minSize, int step) {

		// Same exclusion as ceilRatio, starting at maxSize minus one.
		return searchRatioShrinking(aspectRatio, maxSize, minSize, step, false);
	}
}

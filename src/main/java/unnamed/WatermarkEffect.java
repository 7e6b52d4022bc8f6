/*
 * Builds a filter string that overlays a scaled movie source, centred horizontally, at the bottom
 * of the video. The constructor sizes the overlay. A square watermark gets a sixth of the video's
 * shorter side, and any other shape is fitted by DimensionUtil.fitSize. A size under 16 pixels
 * leaves width and height at 0; isSized is then false, getArgs returns null and
 * getFilterStringWith falls back to wrapFilter.
 */
package unnamed;

import android.content.Context;

public class WatermarkEffect extends FilterTool {
    private String text;
    int offsetX;
    int offsetY;
    private int width;
    private int height;

    public WatermarkEffect(String text, int videoWidth, int videoHeight, int watermarkWidth, int watermarkHeight) {
        super(0, 0, 0);
        setText(text);
        if (watermarkHeight == watermarkWidth) {
            computeSquareSize(videoWidth, videoHeight);
        } else {
            computeScaledSize(videoWidth, videoHeight, watermarkWidth, watermarkHeight);
        }
        // offsetX and offsetY take the watermark's own width and height.
        offsetX = watermarkWidth;
        offsetY = watermarkHeight;
    }

    private void computeSquareSize(int videoWidth, int videoHeight) {
        int videoShortSide = Math.min(videoWidth, videoHeight);
        // Example: a 1280x720 video gives 720 / 6 = 120, so a 120x120 overlay; a short side under
        // 96 gives less than 16, and the size stays unset.
        int effectSize = videoShortSide / 6;
        if (effectSize >= 16) {
            width = effectSize;
            height = effectSize;
        }
    }

    private void computeScaledSize(int videoWidth, int videoHeight, int watermarkWidth, int watermarkHeight) {
        int[] newDimensions = DimensionUtil.fitSize(1d / 6d, 2048, watermarkWidth, watermarkHeight, videoWidth, videoHeight);
        if (newDimensions[0] >= 16 && newDimensions[1] >= 16) {
            width = newDimensions[0];
            height = newDimensions[1];
        }
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getArgs() {
        return isSized()
                ? "movie=" + text + ", scale=" + width + ":" + height + " [watermark]; [in][watermark] overlay=main_w/2-overlay_w/2:main_h-overlay_h [out]"
                : null;
    }

    public String getFilterStringWith(String args) {
        // Here the caller's filters run on [in] first, and the overlay is applied to their output.
        return isSized()
                ? "movie=" + text + ", scale=" + width + ":" + height + " [watermark]; [in] " + args + " [watermark] overlay=main_w/2-overlay_w/2:main_h-overlay_h [out]"
                : wrapFilter(args);
    }

    public boolean isSized() {
        return width > 0 && height > 0;
    }

    public void applyTo(Context ctx, EffectCallback callback) {    }

    public boolean isStackable() {
        return false;
    }

    public String describe() {
        return "Watermark";
    }

    public void setupFrom(MediaInfo settings) {    }

    public void updateFrom(MediaInfo settings) {    }
}

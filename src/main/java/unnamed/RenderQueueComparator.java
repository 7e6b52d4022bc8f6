/*
 * Orders RenderJob items by their own compareTo, the same order Collections.sort gives in
 * RenderQueueHandler; as a raw Comparator it casts both arguments, so a non-RenderJob element
 * throws ClassCastException.
 */
package unnamed;

import java.util.Comparator;

import org.fennevel.videotoolbox.act.RenderQueueActivity;

public class RenderQueueComparator
        implements Comparator {

    final RenderQueueActivity activity;

    public RenderQueueComparator(RenderQueueActivity activity) {
        this.activity = activity;
    }

    @Override
    public int compare(Object item1, Object item2) {
        return compareItems((RenderJob) item1, (RenderJob) item2);
    }

    public int compareItems(RenderJob item1,
            RenderJob item2) {
        return item1.compareTo(item2);
    }
}

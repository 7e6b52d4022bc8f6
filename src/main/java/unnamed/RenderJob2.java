/*
 * Serializable message payload pairing an encode job with its queue id.
 */
package unnamed;

import java.io.Serializable;

public class RenderJob2 implements Serializable {
    public EncodeJob job;
    int jobId;
}

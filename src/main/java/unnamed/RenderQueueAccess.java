package unnamed;

/**
 * Selects the constructors RenderQueueActivity uses for its handler and service connection, whose
 * one-argument constructors are private. Never instantiated: callers pass null.
 */
public final class RenderQueueAccess {
    private RenderQueueAccess() {
    }
}

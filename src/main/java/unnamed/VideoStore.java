package unnamed;

/**
 * Bound as a singleton in FullVersionGuiceModule; no class in this version injects it, so it declares
 * no members.
 */
public interface VideoStore {
}

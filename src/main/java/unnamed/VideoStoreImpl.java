package unnamed;

/**
 * The implementation bound for VideoStore.
 */
public class VideoStoreImpl implements VideoStore {
}

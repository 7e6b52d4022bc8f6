package unnamed;

/**
 * The implementation bound for VideoToolsService.
 */
public class VideoToolsServiceImpl implements VideoToolsService {
}

package unnamed;

/**
 * The implementation bound for VideoEditorService.
 */
public class VideoEditorServiceImpl implements VideoEditorService {
}

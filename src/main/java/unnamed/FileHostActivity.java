package unnamed;

import java.io.File;

/**
 * The activity a SelectFileFragment is attached to: it receives the chosen video and keeps the
 * file's modified time so a changed or removed file is noticed on return.
 */
public interface FileHostActivity {

	void onVideoLoaded(File file, MediaInfo info);

	void setFileModifiedTime(long time);

	boolean isFileUnchanged();

	void showDialog(int id);
}

/*
 * Covers each way the editor gets its input video and each refusal from the probe. With no input,
 * the editor starts the file browser. When a gallery app resolves the pick intent, the editor
 * first asks which source to use. The picked file goes back to the editor through
 * Host.returnResult and is probed into the MediaInfo of the SelectFileFragment. Refusals are read
 * from the result code of GetVideoInfoActivity and the ParseResult it returns; lastResult keeps
 * that intent so its error kind can be checked afterwards. The browser tests build folders with
 * set sizes and times and wait for each new adapter before reading the list.
 */
package org.fennevel.videotoolbox.act.select;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.ContextMenu;
import android.widget.AdapterView;

import org.fennevel.videotoolbox.act.EditVideo;
import org.fennevel.videotoolbox.act.GetVideoInfoActivity;
import org.fennevel.videotoolbox.app.Host;
import org.fennevel.videotoolbox.fragment.SelectFileFragment;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.ErrorKind;
import unnamed.FileListAdapter;
import unnamed.MediaInfo;
import unnamed.ParseResult;
import unnamed.ViewIds3;

/**
 * Job 4: choosing the input video (file browser, passed file), its probe, and each refusal.
 */
@RunWith(RobolectricTestRunner.class)
public class PickVideoTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/** No gallery app answers here, so the editor opens the browser; the picked video is probed. */
	@Test
	public void videoPickedInBrowserReachesEditor() throws Exception {
		// The clip goes in external storage, where the browser starts when no directory is passed.
		File video = Host.video(Environment.getExternalStorageDirectory(), "clip.mp4", 2);
		EditVideo editor = Host.start(EditVideo.class, null);
		Intent pick = Host.next();
		assertEquals(SelectVideoWithFilePicker.class.getName(), pick.getComponent().getClassName());
		SelectVideoWithFilePicker picker = (SelectVideoWithFilePicker) Host.follow(pick);
		loaded(picker);
		click(picker, "clip.mp4");
		assertTrue(picker.isFinishing());
		// Hands the picker's result to the editor as the answer to the pick intent.
		Host.returnResult(editor, pick, picker);

		MediaInfo info = videoInfo(editor);
		assertEquals("320 x 240", info.getResolution());
		assertEquals(2, info.getDurationSeconds(), 0.1);
		assertEquals("mpeg4", info.codecName);
		// codecDescription must read aac while codecName reads mpeg4.
		assertEquals("aac", info.codecDescription);
		assertTrue(Host.screen(editor).contains(video.getAbsolutePath()));
	}

	/** With a gallery app installed the chooser comes first; the gallery's row is read through MediaStore. */
	@Test
	public void galleryPickReachesEditor() throws Exception {
		File video = Host.video(tmp.getRoot(), "clip.mp4", 1);
		ResolveInfo gallery = new ResolveInfo();
		gallery.activityInfo = new ActivityInfo();
		gallery.activityInfo.packageName = "gallery";
		gallery.activityInfo.name = "Pick";
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
				.addResolveInfoForIntent(PickVideoFromGallery.createPickIntent(), gallery);
		EditVideo editor = Host.start(EditVideo.class, null);
		String screen = Host.screen(editor);
		assertTrue(screen, screen.contains("Select input file") && screen.contains("From gallery"));
		// Item 0 of the choice is From gallery.
		shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0);
		Intent pick = Host.next();
		PickVideoFromGallery picker = (PickVideoFromGallery) Host.follow(pick);
		Intent galleryPick = Host.next();
		// PickVideoFromGallery starts the pick action itself, as its first act.
		assertEquals(Intent.ACTION_PICK, galleryPick.getAction());

		// The media store row the gallery hands back, holding the video's path.
		galleryRow(picker, galleryPick, video.getPath());
		Host.returnResult(editor, pick, picker);
		assertEquals(1, videoInfo(editor).getDurationSeconds(), 0.1);
		assertTrue(Host.screen(editor).contains(video.getAbsolutePath()));

		// A row without a stored path ends the pick with no file.
		while (Host.next() != null) {
		}
		// A fresh picker is started directly, and the gallery intent it starts is taken from
		// Host.next.
		picker = Host.start(PickVideoFromGallery.class, null);
		galleryRow(picker, Host.next(), null);
		// A null path ends the pick with RESULT_CANCELED and no file.
		assertTrue(picker.isFinishing());
		assertEquals(Activity.RESULT_CANCELED, shadowOf(picker).getResultCode());
	}

	/** The gallery hands back a media store row holding this path. */
	private static void galleryRow(PickVideoFromGallery picker, Intent galleryPick, String path) {
		// One row in one column, DATA, holding the given path or null.
		MatrixCursor rows = new MatrixCursor(new String[] {MediaStore.Video.Media.DATA});
		rows.addRow(new Object[] {path});
		// Registers a provider for the media authority that answers every query with that row, so
		// the picker reads the path from whatever URI it gets back.
		ShadowContentResolver.registerProviderInternal("media", new ContentProvider() {
			@Override public boolean onCreate() { return true; }
			@Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return rows; }
			@Override public String getType(Uri u) { return null; }
			@Override public Uri insert(Uri u, ContentValues v) { return null; }
			@Override public int delete(Uri u, String s, String[] a) { return 0; }
			@Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
		});
		// The id in this URI is never checked, because the provider ignores its query arguments.
		Uri row = Uri.parse("content://media/external/video/media/7");
		shadowOf(picker).receiveResult(galleryPick, Activity.RESULT_OK, new Intent().setData(row));
	}

	/** The probe's refusals: each finishes with 976 and the code's own message. */
	@Test
	public void refusals() throws Exception {
		File missing = new File(tmp.getRoot(), "gone.mp4");
		// A missing file is refused, with its path in the message.
		assertEquals("No such file:\n" + missing, refusal(missing).message);

		File empty = tmp.newFile("empty.mp4");
		// A zero-length file gets its own message.
		assertEquals("Cannot open\n" + empty + "\n\nFile appears to be empty.", refusal(empty).message);

		File invalid = tmp.newFile("invalid.mp4");
		// Content the probe cannot parse gives a refusal marked not recoverable.
		Files.write(invalid.toPath(), new byte[4000]);
		ParseResult result = refusal(invalid);
		assertTrue(result.message, result.message.contains("Invalid data found when processing input"));
		assertFalse(result.recoverable);

		File video = Host.video(tmp.getRoot(), "clip.mp4", 1);
		File unknownExtension = new File(tmp.getRoot(), "clip.xyz");
		// The rename keeps a valid video but gives it an unknown extension, and the message shows
		// the extension in upper case.
		assertTrue(video.renameTo(unknownExtension));
		assertEquals("Unsupported format: XYZ", refusal(unknownExtension).message);
		assertEquals(ErrorKind.FORMAT_UNSUPPORTED, lastResult.getSerializableExtra("error_type"));

		File ffv1 = new File(tmp.getRoot(), "lossless.mkv");
		// Encodes a one-second 64x48 test pattern with the ffv1 codec. The file is readable, but
		// its codec is refused, and that refusal is recoverable.
		Process ffmpeg = new ProcessBuilder("ffmpeg", "-v", "error", "-f", "lavfi", "-i",
				"testsrc=duration=1:size=64x48", "-c:v", "ffv1", ffv1.getPath()).start();
		assertEquals(0, ffmpeg.waitFor());
		ParseResult codec = refusal(ffv1);
		assertEquals("Codec ffv1 not supported", codec.message);
		assertTrue(codec.recoverable);
		assertEquals(ErrorKind.CODEC_UNSUPPORTED, lastResult.getSerializableExtra("error_type"));
	}

	/** A refused passed file reaches the editor as a toast with the probe's message. */
	@Test
	public void refusedPassedFileShowsMessage() throws Exception {
		File missing = new File(tmp.getRoot(), "gone.mp4");
		EditVideo editor = Host.start(EditVideo.class, new Intent(Intent.ACTION_VIEW, Uri.fromFile(missing)));
		assertEquals(UsePassedFile.class.getName(), Host.answer(editor).getComponent().getClassName());
		assertEquals("No such file:\n" + missing, ShadowToast.getTextOfLatestToast());
	}

	/** The browser lists only folders holding videos and files with the extensions asked for. */
	@Test
	public void browserFiltersEntersAndSorts() throws Exception {
		File dir = tmp.newFolder("videos");
		file(dir, "a_small.mp4", 1000, 3000);
		// The upper-case MP4 extension still passes the mp4 filter.
		file(dir, "b_big.MP4", 3000, 1000);
		file(dir, "c_big.mp4", 3000, 4000);
		file(dir, "notes.txt", 10, 1000);
		// notes.txt has another extension and .hidden.mp4 starts with a dot, so neither is listed;
		// the empty folder nothing is left out too, while sub holds a video and is kept.
		file(dir, ".hidden.mp4", 10, 1000);
		new File(dir, "nothing").mkdir();
		File folder = new File(dir, "sub");
		folder.mkdir();
		file(folder, "inner.mp4", 10, 1000);
		// This time is given in milliseconds directly: 2000000 ms = 2000 s, which puts sub between
		// a_small at 3000 s and b_big at 1000 s.
		folder.setLastModified(2000000);
		Intent intent = new Intent().putExtra("org.fennevel.EXTRA_DIRECTORY", dir.getPath())
				.putExtra("org.fennevel.INCLUDED_FILE_EXTENSIONS", new String[] {"mp4"});
		SelectVideoWithFilePicker picker = Host.start(SelectVideoWithFilePicker.class, intent);
		loaded(picker);
		// The default order puts .. first, then the entries by name.
		assertEquals("[.., a_small.mp4, b_big.MP4, c_big.mp4, sub]", names(picker).toString());
		// Files of one size keep their order either way.
		picker.onSortBySizeClick(null);
		// The first size sort is largest first: b_big and c_big, both 3000 bytes, keep name order,
		// then a_small at 1000 bytes, then the folder.
		assertEquals("[.., b_big.MP4, c_big.mp4, a_small.mp4, sub]", names(picker).toString());
		picker.onSortBySizeClick(null);
		// A second click reverses to smallest first with sub at the top, and equal sizes still
		// keep name order.
		assertEquals("[.., sub, a_small.mp4, b_big.MP4, c_big.mp4]", names(picker).toString());
		picker.onSortByDateClick(null);
		// The date sort is newest first: 4000 s, 3000 s, 2000 s, 1000 s.
		assertEquals("[.., c_big.mp4, a_small.mp4, sub, b_big.MP4]", names(picker).toString());

		// The context menu's Play asks for a player (none here); its Open directory goes in, and
		// the ".." row comes back up.
		contextItem(picker, 1, names(picker).indexOf("a_small.mp4"));
		assertEquals("No video player found", ShadowToast.getTextOfLatestToast());
		int sub = names(picker).indexOf("sub");
		// Context item 0 opens the directory and item 1 plays; both act on the position held in
		// the menu info.
		reload(picker, () -> contextItem(picker, 0, sub));
		assertEquals("[.., inner.mp4]", names(picker).toString());
		reload(picker, () -> click(picker, ".."));
		// Back up at the top, .. plus three videos plus sub make five rows.
		assertEquals(5, picker.adapter.getCount());
	}

	/** At the storage root the system folders are skipped, and with no video the text says so. */
	@Test
	public void storageRootWithoutVideosSaysSo() throws Exception {
		// A video inside Android at the storage root must not make that folder appear.
		File android = new File(Environment.getExternalStorageDirectory(), "Android");
		android.mkdirs();
		file(android, "system.mp4", 10, 1000);
		SelectVideoWithFilePicker picker = Host.start(SelectVideoWithFilePicker.class, new Intent()
				.putExtra("org.fennevel.INCLUDED_FILE_EXTENSIONS", new String[] {"mp4"}));
		loaded(picker);
		assertEquals(0, picker.adapter.getCount());
		assertTrue(Host.screen(picker).contains("No video files found"));
	}

	/**
	 * The result intent of the latest refusal call, written by refusal and read by refusals for
	 * its error_type extra.
	 */
	private Intent lastResult;

	private static MediaInfo videoInfo(EditVideo editor) {
		// The probed info is held by the select-file fragment inside the editor.
		return ((SelectFileFragment) editor.getSupportFragmentManager()
				.findFragmentById(ViewIds3.select_file_frag)).videoInfo;
	}

	private ParseResult refusal(File file) {
		GetVideoInfoActivity probe = Host.start(GetVideoInfoActivity.class, new Intent().setData(Uri.fromFile(file)));
		ShadowActivity shadow = shadowOf(probe);
		// Every refusal finishes with result code 976, and the ParseResult travels in found_error.
		assertEquals(976, shadow.getResultCode());
		lastResult = shadow.getResultIntent();
		return (ParseResult) lastResult.getSerializableExtra("found_error");
	}

	private static void file(File dir, String name, int size, long modifiedSeconds) throws Exception {
		File file = new File(dir, name);
		Files.write(file.toPath(), new byte[size]);
		// Seconds are turned into the milliseconds that File.setLastModified takes.
		file.setLastModified(modifiedSeconds * 1000);
	}

	private static void loaded(SelectVideoWithFilePicker picker) throws Exception {
		// The adapter stays null until the first listing arrives.
		assertTrue(Host.waitFor(() -> picker.adapter != null, 5000));
	}

	/** Runs what makes the browser list another folder, and waits for the new listing. */
	private static void reload(SelectVideoWithFilePicker picker, Runnable action) throws Exception {
		// Keeps the current adapter, so the wait can tell when a new listing replaces it.
		FileListAdapter shown = picker.adapter;
		action.run();
		assertTrue(Host.waitFor(() -> picker.adapter != shown, 5000));
	}

	private static List<String> names(SelectVideoWithFilePicker picker) {
		List<String> names = new ArrayList<>();
		for (int i = 0; i < picker.adapter.getCount(); i++) {
			names.add(picker.adapter.getItem(i).name);
		}
		return names;
	}

	private static void click(SelectVideoWithFilePicker picker, String name) {
		// indexOf gives -1 for a name not listed, so the name must be present.
		int position = names(picker).indexOf(name);
		picker.getListView().performItemClick(null, position, position);
		Host.idle();
	}

	private static void contextItem(SelectVideoWithFilePicker picker, int item, int position) {
		// Builds a menu item whose menu info points at the position, as a long press on that row
		// would.
		RoboMenuItem select = new RoboMenuItem(item) {
			@Override
			public ContextMenu.ContextMenuInfo getMenuInfo() {
				return new AdapterView.AdapterContextMenuInfo(null, position, position);
			}
		};
		assertTrue(picker.onContextItemSelected(select));
	}
}

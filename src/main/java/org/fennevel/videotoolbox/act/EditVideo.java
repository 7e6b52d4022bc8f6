package org.fennevel.videotoolbox.act;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Messenger;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;

import org.fennevel.videotoolbox.act.select.SaveVideoFile;
import org.fennevel.videotoolbox.fragment.EditVideoSelectFileFragment;
import org.fennevel.videotoolbox.service.RenderQueueService;

import unnamed.AppUtils;
import unnamed.DialogText;
import unnamed.EncodeJob;
import unnamed.ExtensionMapper;
import unnamed.LicenseHost;
import unnamed.ConfirmDialog;
import unnamed.AddonRenderer;
import unnamed.ViewIds3;
import unnamed.LayoutIds3;
import unnamed.MediaInfo;
import unnamed.FileUtils;
import unnamed.ToolBoxClickListener;
import unnamed.ToolsUsedClickListener;
import unnamed.DialogCancelListener;
import unnamed.EditToolClickListener;
import unnamed.ToolReturnClickListener;
import unnamed.CancelClickListener2;
import unnamed.EditVideoHandler;
import unnamed.EditVideoServiceConnection;
import unnamed.ToolListAdapter;
import unnamed.BitrateTool;
import unnamed.HorizontalFlipTool;
import unnamed.RemoveAudioTool;
import unnamed.ResizeTool;
import unnamed.RotateTool;
import unnamed.ThemeColor;
import unnamed.VideoInfoDialog;
import unnamed.Effect;
import unnamed.EffectUtils;
import unnamed.TrimEffect;
import unnamed.VerticalFlipEffect;

/**
 * Editing screen. Tools move between the tool box grid and the tools-used grid. The used tools
 * feed the preview, the render job and the saved state.
 */
public class EditVideo extends BaseFragmentParentActivity
        implements DialogText, LicenseHost {

    private GridView toolBox;
    private GridView toolsUsed;
    private ToolListAdapter
            toolBoxAdapter, toolsUsedAdapter;
    private MediaInfo videoInfo;
    private EncodeJob renderJob;
    private Messenger serviceMessenger = null; // messenger to the render service


    /** Flag indicating whether the render service is connected. */
    private boolean serviceBound;

    /** Handles messages when service lifecycle events occur. */
    private EditVideoServiceConnection serviceConnection
            = new EditVideoServiceConnection(this);
    /**
     * Replies sent to this Messenger are handled by EditVideoHandler.
     */
    public final Messenger replyMessenger = new Messenger(new EditVideoHandler(this));

    private ConfirmDialog clearAllDialog;

    // Used by the listeners and the service connection
    public static ToolListAdapter getToolsUsedAdapter(EditVideo editor) {
        return editor.toolsUsedAdapter;
    }

    public static ToolListAdapter getToolBoxAdapter(EditVideo editor) {
        return editor.toolBoxAdapter;
    }

    public static void addToolToUsed(EditVideo editor, Effect tool) {
        editor.moveToToolsUsed(tool);
    }

    public static void showToolSummaryFor(EditVideo editor, Effect tool) {
        editor.showToolSummary(tool);
    }

    public static MediaInfo getVideoInfo(EditVideo editor) {
        return editor.videoInfo;
    }

    public static boolean hasValidInputFile(EditVideo editor) {
        return editor.hasValidInputFile();
    }

    public static void bindRenderService(EditVideo editor) {
        editor.bindRenderService();
    }

    public static Messenger getServiceMessenger(EditVideo editor) {
        return editor.serviceMessenger;
    }

    public static void setServiceMessenger(EditVideo editor, Messenger messenger) {
        editor.serviceMessenger = messenger;
    }

    public static void setServiceBound(EditVideo editor, boolean bound) {
        editor.serviceBound = bound;
    }

    public static EncodeJob getRenderJob(EditVideo editor) {
        return editor.renderJob;
    }

    @Override protected void onDestroy() {
        // Releases the render service binding before the activity is torn down.
        unbindRenderService();
        super.onDestroy();
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is set before setContentView so the inflated views use it.
        setTheme(ThemeColor.getCurrentTheme(this).themeStyle);
        // Window features must be requested before setContentView, which otherwise throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(LayoutIds3.edit_video);
        toolBox = (GridView) findViewById(ViewIds3.tool_box);
        toolsUsed = (GridView) findViewById(ViewIds3.tools_used);
        clearAllDialog = new ConfirmDialog(this);

        // read from bundle
        ArrayList<Effect> savedTools = null;
        if(savedInstanceState != null){
            // Reads the list that onSaveInstanceState stores under "tools". It stays null on a
            // fresh start, so every tool lands in the tool box.
            savedTools = (ArrayList)savedInstanceState.get("tools");
        }

        ArrayList<Effect>
            all = new ArrayList<Effect>(),
            active = new ArrayList<Effect>();

        // The order of these calls fixes the order tools appear in the grids.
        distributeTool(new RotateTool(),all,active, savedTools);

        distributeTool(new HorizontalFlipTool(),all, active, savedTools);
        distributeTool(new VerticalFlipEffect(),all,active, savedTools);
        distributeTool(new TrimEffect(),all, active, savedTools);
        distributeTool(new ResizeTool(),all, active, savedTools);
        distributeTool(new BitrateTool(),all, active, savedTools);


        distributeTool(new RemoveAudioTool(),all,active, savedTools);


        toolBoxAdapter = new ToolListAdapter(this,this, all);
        toolsUsedAdapter = new ToolListAdapter(this,this, active);

        toolBox.setAdapter(toolBoxAdapter);
        toolsUsed.setAdapter(toolsUsedAdapter);
        toolBox.setOnItemClickListener(new ToolBoxClickListener(this));
        toolsUsed.setOnItemClickListener(new ToolsUsedClickListener(this));
    }

    /**
     * Moves tools that were saved across the configuration change.
     *
     * @param current the tool to place
     * @param all the tool box
     * @param active the tools used
     * @param savedTools the tools used before the configuration change, or null
     */
    private void distributeTool(Effect current, ArrayList<Effect> all, ArrayList<Effect> active, ArrayList<Effect> savedTools) {
        // Each built-in tool ends up in exactly one of the two lists. When a saved tool equals it,
        // the saved instance goes to active instead of the new one, so its settings carry over.
        // Only the first match is used.
        boolean found = false;
        if(savedTools != null){
            for(Effect tool : savedTools){
                if(current.equals(tool)){
                    found =true;
                    active.add(tool);
                    break;
                }
            }
        }
        if(!found){
            all.add(current);
        }
    }

    /**
     * Triggered when the back button is pressed.
     */
    @Override public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back is handed to the select-file fragment, and false is returned without calling super,
        // so the default back handling does not run.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            EditVideoSelectFileFragment selection =
                    (EditVideoSelectFileFragment)getSupportFragmentManager()
                            .findFragmentById(ViewIds3.select_file_frag);
            selection.quitEditing();
            return false;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Every dialog id gets the same video info dialog for the current file.
     */
    @Override public Dialog onCreateDialog(int id) {
        // We have all the info we need. Show it and let the user know.
        return VideoInfoDialog.create(this, file, videoInfo,
                new DialogCancelListener(this, id));
    }

    /**
     * Saves the tools that have been used to maintain state across a config change.
     * @param outState Bundle in which to place your saved state.
     */
    @Override protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        ArrayList<Effect> active = toolsUsedAdapter.getItems();
        // The key must match the one onCreate reads back.
        outState.putSerializable("tools",active);
    }

    @Override
    protected void onActivityResult(int requestCode,int resultCode,
                                         Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        String path;
        switch (requestCode) {

            // They chose a file to save to
            case 875:
                // 875 is the request code onRenderClick opens the save screen with. A cancelled
                // save does nothing.
                if(resultCode == RESULT_OK) {
                    // Get the file path from the returned URI
                    Uri output = data.getData();
                    // The chosen path goes through ExtensionMapper, as the suggested name did,
                    // before the output File is made.
                    path = ExtensionMapper.replaceExtension(FileUtils.uriToPath(output));
                    this.onEditedFileChosen(new File(path));
                }
                break;
            default:
                break;

        }

    }


    /**
     * Supplies the tools with necessary information derived from the video.
     */
    private void applyVideoInfoToTools(){
        // Returns quietly when called before onCreate has built the adapters. Only tools already
        // in the used list get setupFrom.
        if(toolsUsedAdapter == null){
            return;
        }
        ArrayList<Effect> tools = toolsUsedAdapter.getItems();
        for(Effect tool: tools) {
            tool.setupFrom(videoInfo);
        }
    }

    public void onRenderClick(View v) {
        View render = findViewById(ViewIds3.render);

        // Check for errors, kick off the render if no errors
        if(hasValidInputFile()) {
            // Disable the button for now. Stays disabled while the save screen is up; onResume
            // enables it again on return.
            render.setEnabled(false);

            // Show the user the save dialog
            Intent saveIntent = new Intent(this, SaveVideoFile.class);

            // Set filter extensions
            String[] filterExtensions = AddonRenderer.containerExtensions;
            String[] allowableExtensions = AddonRenderer.shortContainerExtensions;

            // Pass video info along to save dialog
            saveIntent.putExtra("org.fennevel.INCLUDED_FILE_EXTENSIONS", filterExtensions);
            saveIntent.putExtra("org.fennevel.ALLOWABLE_OUTPUT_FILE_EXTENSIONS", allowableExtensions);
            saveIntent.putExtra("VIDEO_INFO", videoInfo);

            // Default save location should be same directory as original
            String originalName = file.getName();
            // E.g. "holiday.mp4" becomes "holiday_edited.mp4", and then its extension goes through
            // ExtensionMapper.
            String editedName = makeEditedFileName(originalName);
            editedName = ExtensionMapper.replaceExtension(editedName);
            saveIntent.putExtra("org.fennevel.EXTRA_DIRECTORY", file.getParent());
            saveIntent.putExtra("org.fennevel.EXTRA_FILENAME", editedName);
            saveIntent.putExtra("org.fennevel.EXTRA_INPUT_FILE", file.getAbsolutePath());
            // The input path is sent alongside this flag, so the save screen has the file to
            // compare against.
            saveIntent.putExtra("org.fennevel.DISALLOW_SAME_AS_INPUT_FILE", true);
            this.startActivityForResult(saveIntent, 875);
        }
    }

    /**
     * Checks for common errors regarding file.
     */
    private boolean hasValidInputFile(){
        // Make sure the file is still there
        boolean valid = true;
        // file is null until a video has loaded. A missing or changed file shows a toast and
        // blocks both render and preview.
        if(file == null || !isFileUnchanged()) {
            String msg = "Selected file not found. Is your SD card still mounted?";
            AppUtils.showCenteredToast(this, msg, Toast.LENGTH_LONG);
            valid = false;
        }
        return valid;
    }

    /**
     * Re-enables the render button upon return to activity.
     */
    @Override protected void onResume() {
        super.onResume();
        // Enable the button when user returns to activity
        View render = findViewById(ViewIds3.render);
        render.setEnabled(true);

    }

    private void showToolSummary(Effect tool){
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        LayoutInflater inflater = LayoutInflater.from(this);
        View layout = inflater.inflate(LayoutIds3.tool_summary_dialog,null);
        dialog.setView(layout);
        dialog.setTitle(getString(tool.nameId));
        Drawable image = getResources().getDrawable(tool.iconId);
        image.setLevel(ThemeColor.getThemeLevel(this));

        if(tool.isStackable()) {
            // Edit is offered only for editable tools; Remove and Cancel are always present.
            dialog.setPositiveButton("Edit", new EditToolClickListener(this, tool));
        }
        dialog.setNeutralButton("Remove", new ToolReturnClickListener(this, tool));
        dialog.setNegativeButton("Cancel", new CancelClickListener2(this));
        Dialog created = dialog.create();
        created.show();
        // Looked up after show(), since the dialog's content views exist only once it has been
        // created.
        TextView summary = (TextView)created.findViewById(ViewIds3.summary);
        summary.setText(tool.describe() );

    }

    private String makeEditedFileName(String original){
        // The name must contain a '.'. The suffix goes before the last one, so "a.b.mp4" gives
        // "a.b_edited.mp4".
        int dotIndex = original.lastIndexOf('.');
        String front = original.substring(0, dotIndex);
        String back = original.substring(dotIndex, original.length());
        return front + "_edited" + back;
    }

    /**
     * Prompts the user to reset all tools if there are tools to clear.
     */
    public void onClearAllClick(View v){
        // The reset prompt appears only when at least one tool is in use.
        if(toolsUsedAdapter.getCount() != 0){
            clearAllDialog.show(this);
        }
    }

    @Override public void onConfirm() {
        for(Effect tool : toolsUsedAdapter.getItems()){
            moveToToolBox(tool);
        }
    }

    @Override public String getConfirmTitle(){
        return "Clear all";
    }

    /**
     * Triggered when file and video info are ready.
     */
    @Override public void onVideoLoaded(File file, MediaInfo mediaInfo) {
        super.onVideoLoaded(file, mediaInfo);
        videoInfo = mediaInfo;
        applyVideoInfoToTools();
    }

    @Override public String getConfirmMessage(){
        return "Reset all tools used?";
    }

    private void onEditedFileChosen(File output){
        // With the output file in hand, we can create the render job
        // Only a non-null job is handed on to the render service.
        EncodeJob result = EffectUtils.buildEncodeJob(this, file, output, videoInfo,
                toolsUsedAdapter.getItems(), false);
        if (result != null) {
            this.onRenderJobReady(result);

        }

    }


    public void onPreviewClick(View v){
        if(!hasValidInputFile()){
            return;
        }

        ArrayList<Effect > tools = toolsUsedAdapter.getItems();
        Intent start = new Intent(this, CreatePreview.class);
        start.setData(FileUtils.fileToUri(file));
        // The tools travel as an extra, so each one must be serializable along with the list.
        start.putExtra("tools",  tools);
        start.putExtra("VIDEO_INFO", videoInfo);
        startActivity(start);

    }

    /**
     * Triggered when a tool is clicked.
     *
     * @param option the clicked tool
     */
    public void onToolBoxClick(Effect option){
        // Add to tool used container
        moveToToolsUsed(option);

    }

    /**
     * Moves the tool back to the tool box.
     *
     * @param option the tool to move
     */
    private void moveToToolBox(Effect option){
        // Add comes before remove; afterwards the tool is only in the tool box.
        toolBoxAdapter.add(option);
        toolsUsedAdapter.remove(option);
    }

    private void moveToToolsUsed(Effect option){
        toolsUsedAdapter.add(option);
        toolBoxAdapter.remove(option);
    }



    /**
     * Starts the render service and specifies the job to perform.
     *
     * @param job the job to render
     */
    public void onRenderJobReady(EncodeJob job){
        // The job is kept in a field. If already bound, the connection is told to send; otherwise
        // a bind is started.
        renderJob = job;

        if(serviceBound){
            EditVideoServiceConnection.triggerSend(serviceConnection);
        }
        else {
            bindRenderService();
        }
    }


    private void bindRenderService(){
        Intent start = new Intent(this, RenderQueueService.class);
        // BIND_AUTO_CREATE starts the service if it is not running.
        bindService(start, serviceConnection, Context.BIND_AUTO_CREATE);
    }

    /**
     * Unbinds from the render service if bound.
     */
    public void unbindRenderService(){
        // Detach our existing connection.
        if(serviceBound) {
            // Cleared first, so the flag reads false even if unbindService throws.
            serviceBound = false;
            // unbindService throws IllegalArgumentException for a connection that is not
            // registered; that case is only logged.
            try {
                unbindService(serviceConnection);
            } catch(IllegalArgumentException e){
                e.printStackTrace();
            }
        }
    }

}

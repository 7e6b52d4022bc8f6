package unnamed;

import android.os.Handler;
import android.os.Message;

import org.fennevel.videotoolbox.act.EditVideo;

public class EditVideoHandler extends Handler{
    final EditVideo editVideo;
    public EditVideoHandler(EditVideo editVideo) {
        this.editVideo = editVideo;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            // What 999 matches the reply RenderQueueHandler2 sends after cancelling a job;
            // receiving it unbinds the render service.
            case 999:
                editVideo.unbindRenderService();
                break;
            default:
                super.handleMessage(msg);
        }
    }
}

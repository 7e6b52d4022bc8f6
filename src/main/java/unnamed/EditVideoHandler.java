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
            // What 999 is the shutdown notice RenderQueueService sends every job sender once the
            // queue has run out; receiving it unbinds the render service.
            case 999:
                editVideo.unbindRenderService();
                break;
            default:
                super.handleMessage(msg);
        }
    }
}

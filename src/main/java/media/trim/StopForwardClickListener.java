package media.trim;

import android.view.View;

import com.talvora.media.MediaTrimView;

/**
 * Moves the stop point one second later in time.
 */
public class StopForwardClickListener implements View.OnClickListener {

    public final MediaTrimView view;

    public StopForwardClickListener(MediaTrimView view) {
        this.view = view;
    }

    @Override
    public void onClick(View view) {
        // Not clamped here, so the value may pass the duration.
        MediaTrimView.updateTrimStop(this.view, this.view.stopTime.position + 1000);
    }
}

package media.trim;

import android.view.View;

import com.talvora.media.MediaTrimView;

/**
 * Moves the start point one second earlier.
 */
public class StartBackClickListener implements View.OnClickListener {

    public final MediaTrimView view;

    public StartBackClickListener(MediaTrimView view) {
        this.view = view;
    }

    @Override
    public void onClick(View view) {
        // Not clamped here, so the value may go below zero.
        MediaTrimView.updateTrimStart(this.view, this.view.startTime.position - 1000);
    }
}

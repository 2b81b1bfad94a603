/*
 * Rewind button for the trim start: each click moves the start one second earlier through
 * MediaTrimView.updateTrimStart, so 600 ms becomes 0.
 */
package media.trim;

import android.view.View;

import com.talvora.media.MediaTrimView;

public class StartBackClickListener implements View.OnClickListener {

    public final MediaTrimView view;

    public StartBackClickListener(MediaTrimView view) {
        this.view = view;
    }

    @Override
    public void onClick(View view) {
        // Clamped here, so the value never goes below zero.
        MediaTrimView.updateTrimStart(this.view, Math.max(0, this.view.startTime.position - 1000));
    }
}

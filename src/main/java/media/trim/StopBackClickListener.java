/*
 * Rewind button for the trim stop: each click requests a stop one second before the current
 * stopTime position through MediaTrimView.updateTrimStop.
 */
package media.trim;

import android.view.View;

import com.talvora.media.MediaTrimView;

public class StopBackClickListener implements View.OnClickListener {

    public final MediaTrimView view;

    public StopBackClickListener(MediaTrimView view) {
        this.view = view;
    }

    @Override
    public void onClick(View view) {
        MediaTrimView.updateTrimStop(this.view, this.view.stopTime.position - 1000);
    }

}

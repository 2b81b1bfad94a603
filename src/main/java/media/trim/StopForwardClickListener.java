/*
 * Forward button for the trim stop: each click moves the stop one second later, so with a duration
 * of 60000 ms a stop at 59500 ms becomes 60000 ms.
 */
package media.trim;

import android.view.View;

import com.talvora.media.MediaTrimView;

public class StopForwardClickListener implements View.OnClickListener {

    public final MediaTrimView view;

    public StopForwardClickListener(MediaTrimView view) {
        this.view = view;
    }

    @Override
    public void onClick(View view) {
        // Clamped here, so the value never passes the duration.
        MediaTrimView.updateTrimStop(this.view, Math.min(this.view.stopTime.duration, this.view.stopTime.position + 1000));
    }
}

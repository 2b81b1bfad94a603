/*
 * Turns user drags on the stop seek bar into a stop time counted back from the end, matching the
 * inverted stop TrimTime.
 */
package media.trim;

import android.util.Log;
import android.widget.SeekBar;

import com.talvora.media.MediaTrimView;

public class StopSeekListener implements SeekBar.OnSeekBarChangeListener {

    public final MediaTrimView view;

    public StopSeekListener(final MediaTrimView view) {
        this.view = view;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress changes made from code are skipped; only user drags update the stop.
        if (fromUser) {
            Log.d(MediaTrimView.logTag, "stop progress is : " + progress);
            // Example: on a 60000 ms file, progress 0 gives 60000 ms and progress 25 gives 45000
            // ms.
            MediaTrimView.updateTrimStop(this.view, (long) (((100 - progress) / 100.0) *
                    this.view.audioInfo.durationMs));
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}

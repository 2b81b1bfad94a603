/*
 * Turns user drags on the start seek bar, whose range is 0 to 100, into a trim start time
 * expressed as a fraction of the media length.
 */
package media.trim;

import android.util.Log;
import android.widget.SeekBar;

import com.talvora.media.MediaTrimView;

public class StartSeekListener implements SeekBar.OnSeekBarChangeListener {

    public final MediaTrimView view;

    public StartSeekListener(final MediaTrimView view) {
        this.view = view;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

        // Progress set from code is ignored, so only user drags move the start.
        if (fromUser) {
            Log.d(MediaTrimView.logTag, "start progress is : " + progress);
            // Example: progress 25 on a 60000 ms file gives 15000 ms.
            MediaTrimView.updateTrimStart(this.view, (long) ((progress / 100.0) *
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

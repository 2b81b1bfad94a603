/*
 * Builds the trim state for a media length and binds it to a MediaTrimView. It creates a start
 * TrimTime and an inverted stop TrimTime, stores them and a Duration in the view's public fields,
 * resets both to progress 0, and attaches the seek bar, button and switch listeners. The listeners
 * read those same view fields, so the fields must be set before the listeners are attached. Every
 * later edit then goes through the shared TrimTime objects.
 */
package media.trim;

import android.util.Log;
import android.view.View;

import com.talvora.media.MediaTrimView;

public class TrimController {

    public MediaTrimView view;

    public TrimTime startTime;
    public TrimTime stopTime;

    public TrimController(MediaTrimView view, long duration) {
        this.view = view;

        if (this.startTime == null)
            this.startTime = new TrimTime(duration);

        // The stop time is inverted so that its progress measures back from the end.
        if (this.stopTime == null)
            this.stopTime = new TrimTime(duration, true);

        this.view.setEnabled(true);
        this.view.setVisibility(View.VISIBLE);

        MediaTrimView trimView = this.view;
        trimView.audioInfo = new Duration(duration);
        trimView.startTime = this.startTime;
        trimView.stopTime = this.stopTime;

        // Set up the trimming controls of the view
        Log.d(MediaTrimView.logTag, "ui_setupTrimUI + ");
        if (trimView.startTime == null) {
            Log.e(MediaTrimView.logTag, "audioStartTime is not valid");
        } else if (trimView.stopTime != null) {
            // With progress 0 the start sits at 0 ms while the inverted stop sits at the full
            // length, so the default selection covers the whole file.
            trimView.startTime.setProgress(0);
            trimView.startTimeSeekBar.setVisibility(View.VISIBLE);
            // A range of 100 matches the division by 100.0 in the seek listeners and in
            // TrimTime.setProgress.
            trimView.startTimeSeekBar.setMax(100);
            trimView.startTimeSeekBar.setProgress(trimView.startTime.progress);
            trimView.startTimeSeekBar.setOnSeekBarChangeListener(new StartSeekListener(trimView));

            trimView.stopTime.setProgress(0);
            trimView.stopTimeSeekBar.setVisibility(View.VISIBLE);
            trimView.stopTimeSeekBar.setMax(100);
            trimView.stopTimeSeekBar.setProgress(trimView.stopTime.progress);
            trimView.stopTimeSeekBar.setOnSeekBarChangeListener(new StopSeekListener(trimView));

            trimView.startRewindButton.setOnClickListener(new StartBackClickListener(trimView));
            trimView.startFastForwardButton.setOnClickListener(new StartForwardClickListener(trimView));
            trimView.stopRewindButton.setOnClickListener(new StopBackClickListener(trimView));
            trimView.stopFastForwardButton.setOnClickListener(new StopForwardClickListener(trimView));

            trimView.startTimeText.setText(trimView.startTime.formatTime());
            trimView.stopTimeText.setText(trimView.stopTime.formatTime());
            Log.d(MediaTrimView.logTag, "ui_setupTrimUI - ");
        } else {
            Log.e(MediaTrimView.logTag, "audioStopTime is not valid");
        }

        this.view.step2Switch.setEnabled(true);
        this.view.step2Switch.setVisibility(View.VISIBLE);

        this.view.step2Switch.setOnCheckedChangeListener(new TrimToggleListener(this.view));
    }
}

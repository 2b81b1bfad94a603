/*
 * A compound layout that inflates a trimming panel of two seek bars, two time labels and four skip
 * buttons, and keeps a start and a stop position at least 5000 ms apart. Each constructor calls
 * initViews to inflate the layout and bind the child views, after which setViewEnabled toggles the
 * controls together. The static update methods take a proposed time and either accept it or clamp
 * it against the opposite bound. They move the seek bar only when clamping and always refresh the
 * matching label.
 */
package com.talvora.media;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import media.trim.Duration;
import media.trim.core.LayoutIds;
import media.trim.TrimTime;
import media.trim.ViewIds;

public class MediaTrimView extends LinearLayout {

    public static final String logTag = MediaTrimView.class.getSimpleName();
    public Switch step2Switch;
    public LinearLayout trimmingLayout;
    public SeekBar startTimeSeekBar;
    public SeekBar stopTimeSeekBar;
    public TextView startTimeText;
    public TextView stopTimeText;
    public ImageButton startRewindButton;
    public ImageButton startFastForwardButton;
    public ImageButton stopRewindButton;
    public ImageButton stopFastForwardButton;

    /**
     * Nothing in this class assigns these three fields, so the caller must set them before either
     * update method runs.
     */
    public Duration audioInfo;
    public TrimTime startTime;
    public TrimTime stopTime;

    public MediaTrimView(Context context) {
        super(context);
        initViews();
    }

    public MediaTrimView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public MediaTrimView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public MediaTrimView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews();
    }

    /**
     * Every constructor calls this after super, so the child view fields are null until it
     * returns.
     */
    public final void initViews() {
        inflate(getContext(), LayoutIds.mediatrim, this);

        // Each lookup depends on the inflate call above having attached the layout to this view.
        step2Switch            = findViewById(ViewIds.step2switch1);
        trimmingLayout         = findViewById(ViewIds.trimmingLayout);
        startTimeSeekBar       = findViewById(ViewIds.start_time_seekbar);
        stopTimeSeekBar        = findViewById(ViewIds.stop_time_seekbar);
        startTimeText          = findViewById(ViewIds.textView_startTime);
        stopTimeText           = findViewById(ViewIds.textView_stopTime);
        startRewindButton      = findViewById(ViewIds.imageButton_start_rew);
        startFastForwardButton = findViewById(ViewIds.imageButton_start_ff);
        stopRewindButton       = findViewById(ViewIds.imageButton_stop_rew);
        stopFastForwardButton  = findViewById(ViewIds.imageButton_stop_ff);
    }

    /**
     * The switch and trimmingLayout are left untouched, so only the trimming controls follow the
     * flag.
     */
    public void setViewEnabled(boolean isEnabled) {
        startTimeSeekBar.setEnabled(isEnabled);
        stopTimeSeekBar.setEnabled(isEnabled);
        startTimeText.setEnabled(isEnabled);
        stopTimeText.setEnabled(isEnabled);

        startRewindButton.setEnabled(isEnabled);
        startFastForwardButton.setEnabled(isEnabled);
        stopRewindButton.setEnabled(isEnabled);
        stopFastForwardButton.setEnabled(isEnabled);
    }

    public static void updateTrimStart(MediaTrimView mediaTrimView, long time) {
        Log.d(logTag, "ui_OnTrimStartTimeUpdated + : " + time);

        long newTime;
        // For example, with stop at 60000 a time of 54000 is accepted, while 58000 falls to the
        // branch below.
        if (time < mediaTrimView.stopTime.position - 5000) { // At least 5 second gap
            newTime = time;
            mediaTrimView.startTime.position = newTime;
            Log.d(logTag, "Updated audioTrimTimeStart to " + newTime);
        } else {
            // In that example, start becomes 55000, exactly the minimum gap below stop.
            newTime = mediaTrimView.stopTime.position - 5000; // Reset to 5 seconds before stopTime
            mediaTrimView.startTime.position = newTime;
            // The seek bar is moved only here, so the bar reflects the clamped value; an accepted
            // time keeps the bar where the user left it.
            int newProgress = (int)(newTime / mediaTrimView.audioInfo.durationMs * 100);
            mediaTrimView.startTimeSeekBar.setProgress(newProgress);
            Log.d(logTag, "Reverting audioTrimTimeStart to " + newTime);
        }
        // Runs on both branches, so the label always shows the stored start rather than the
        // requested time.
        mediaTrimView.startTimeText.setText(mediaTrimView.startTime.formatTime());
        Log.d(logTag, "ui_OnTrimStartTimeUpdated - ");
    }

    public static void updateTrimStop(MediaTrimView mediaTrimView, long time) {
        Log.d(logTag, "ui_OnTrimStopTimeUpdated + : " + time);

        long newTime;

        // This mirrors the start check, so start and stop can never come closer than 5000 through
        // these methods.
        if (time > mediaTrimView.startTime.position + 5000) { // At least 5 second gap
            newTime = time;
            mediaTrimView.stopTime.position = newTime;
            Log.d(logTag, "Updated audioTrimTimeStop to " + newTime);
        } else {
            newTime = mediaTrimView.startTime.position + 5000; // Reset to 5 seconds after startTIme
            mediaTrimView.stopTime.position = newTime;
            // Unlike the start bar, this progress is taken as 100 minus the share of the duration.
            int newProgress = 100 - (int)(newTime / mediaTrimView.audioInfo.durationMs * 100);
            mediaTrimView.stopTimeSeekBar.setProgress(newProgress);
            Log.d(logTag, "Reverting audioTrimTimeStop to " + newTime);
        }
        // The label is refreshed from the stored stop whether or not the request was clamped.
        mediaTrimView.stopTimeText.setText(mediaTrimView.stopTime.formatTime());
        Log.d(logTag, "ui_OnTrimStopTimeUpdated - ");
    }
}

/*
 * Handles the result of the duration check for the main screen. On success it builds a
 * TrimController, which sets up the trim view, and then shows the trim separator; on failure it
 * only logs.
 */
package app.ui.extract;

import android.util.Log;
import android.view.View;

import com.talvora.audioextractor.MainActivity;

import media.trim.ExtractCallback;
import media.trim.TrimController;

public class MainExtractCallback implements ExtractCallback {

    public final MainActivity activity;

    public MainExtractCallback(final MainActivity activity) {
        this.activity = activity;
    }


    public void onExtractResult(boolean status, long durationMs) {

        Log.d("Extractor", "Status is : " + status + ", duration is : " + durationMs);

        if (status) {

            // Assigning a new controller replaces any earlier one that the activity held.
            this.activity.trimSelection = new TrimController(activity.mediaTrimView, durationMs);

            this.activity.trimSeparator.setVisibility(View.VISIBLE);
        }
    }
}

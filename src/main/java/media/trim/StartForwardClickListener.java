/*
 * Forward button for the trim start: each click asks MediaTrimView.updateTrimStart for a start one
 * second later than the current position.
 */
package media.trim;

import android.view.View;

import com.talvora.media.MediaTrimView;

public class StartForwardClickListener implements View.OnClickListener {


    public final MediaTrimView view;

    public StartForwardClickListener(MediaTrimView view) {
        this.view = view;
    }

    @Override
    public void onClick(View view) {
        MediaTrimView.updateTrimStart(this.view, this.view.startTime.position + 1000);
    }
}

/*
 * Switch listener that shows and enables trimmingLayout when checked and hides it when unchecked.
 * GONE also removes the layout from the view hierarchy's layout pass, so surrounding views close
 * up over its space.
 */
package media.trim;

import android.view.View;
import android.widget.CompoundButton;

import com.talvora.media.MediaTrimView;

public class TrimToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final MediaTrimView view;

    public TrimToggleListener(final MediaTrimView trimView) {
        this.view = trimView;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            this.view.trimmingLayout.setEnabled(true);
            this.view.trimmingLayout.setVisibility(View.VISIBLE);
        } else {
            this.view.trimmingLayout.setEnabled(false);
            this.view.trimmingLayout.setVisibility(View.GONE);
        }
    }
}

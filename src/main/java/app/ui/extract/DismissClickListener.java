/*
 * Dialog button listener that closes whichever dialog raised the click; onClick ignores the which
 * argument, so every button on that dialog behaves the same.
 */
package app.ui.extract;

import android.content.DialogInterface;

import com.talvora.audioextractor.MainActivity;

public class DismissClickListener implements DialogInterface.OnClickListener {

    public final MainActivity activity;

    public DismissClickListener(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}

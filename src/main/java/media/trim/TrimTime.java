/*
 * A point in a media file in milliseconds plus its seek bar progress from 0 to 100; when invert is
 * set, progress counts back from the end.
 */
package media.trim;

import android.util.Log;

public class TrimTime {

    public long duration;

    public long position;

    public int progress = 0;

    public boolean invert = false;

    public TrimTime(final long duration) {
        this.duration = duration;
    }

    public TrimTime(final long duration, boolean invert) {
        this.duration = duration;
        this.invert = invert;
    }

    public String formatTime() {

        String result = "";

        // Example: 3725000 ms gives 1 hour, 2 minutes and 5 seconds, shown as "1:2:05"; minutes
        // are not padded and leftover milliseconds are dropped.
        int hours = (int) (position / (3600 * 1000));
        int remainder = (int) (position % (3600 * 1000));

        int minutes = remainder / (60 * 1000);
        remainder = remainder % (60 * 1000);

        int seconds = remainder / 1000;

        if (hours > 0)
            result += hours + ":";

        result += minutes + ":";

        if (seconds < 10)
            result += "0" + seconds;
        else
            result += seconds;

        Log.d("TrimTime", "Returning : " + result);

        return result;
    }

    public void setProgress(int prog) {
        int displayProg = prog;
        // Inverted times count back from the end
        if (invert) {
            displayProg = 100 - prog;
        }
        this.progress = prog;
        // progress keeps the raw value but position uses the flipped one, so an inverted time with
        // duration 60000 and prog 25 lands at 45000 ms.
        this.position = (long) ((displayProg / 100.0) * duration);
    }
}

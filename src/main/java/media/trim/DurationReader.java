package media.trim;

import android.media.MediaMetadataRetriever;
import android.util.Log;

import java.io.File;
import java.io.IOException;

public class DurationReader {

    /**
     * Reads the duration metadata in ms. A missing value gives 0, which DurationTask then rejects
     * as too short.
     */
    public static TrimTime extractDuration(File file) throws IOException {

        Log.d("o", "getDuration+ ");
        MediaMetadataRetriever m = new MediaMetadataRetriever();

        long duration = 0;
        try {
            m.setDataSource(file.getAbsolutePath());

            Log.d("o", "parseTime + ");
            String timeStr = m.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            if (timeStr != null) {
                // Throws NumberFormatException if the value is not a whole number.
                duration = Long.parseLong(timeStr);
            }
        } finally {
            m.release();
        }

        Log.d("o", "parseTime - ");

        // Only the duration is set; position stays 0.
        TrimTime item = new TrimTime(duration);

        Log.d("o", "getDuration- " + item.duration);

        return item;

    }
}

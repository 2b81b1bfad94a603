/*
 * Reads a media file's duration metadata and returns it as a TrimTime whose position stays at
 * zero; a missing duration key yields a duration of zero.
 */
package media.trim;

import android.media.MediaMetadataRetriever;
import android.util.Log;

import java.io.File;
import java.io.IOException;

public class DurationReader {

    public static TrimTime extractDuration(File file) throws IOException {

        Log.d("DurationReader", "getDuration+ ");
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();

        long duration = 0;
        try {
            retriever.setDataSource(file.getAbsolutePath());

            Log.d("DurationReader", "parseTime + ");
            String timeStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            if (timeStr != null) {
                // Non-numeric metadata makes parseLong throw NumberFormatException, which escapes
                // after the finally block has released the retriever.
                duration = Long.parseLong(timeStr);
            }
        } finally {
            // Runs even when setDataSource or parsing throws, so the retriever is released on
            // every path.
            retriever.release();
        }

        Log.d("DurationReader", "parseTime - ");

        TrimTime item = new TrimTime(duration);

        Log.d("DurationReader", "getDuration- " + item.duration);

        return item;

    }
}

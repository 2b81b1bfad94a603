/*
 * Reads a file's duration off the UI thread and reports it to an ExtractCallback on the UI thread.
 * A null path or any read failure gives a null result, and onPostExecute passes only durations
 * above five seconds.
 */
package media.trim;

import android.os.AsyncTask;
import android.util.Log;

import java.io.File;

public class DurationTask extends AsyncTask {

    public static final String TAG = DurationTask.class.getSimpleName();

    public ExtractCallback callback = null;

    public DurationTask(final ExtractCallback callback) {
        this.callback = callback;
    }

    @Override
    public Object doInBackground(Object[] params) {

        TrimTime result = null;

        // The task must be executed with a String array whose first element is the path; any other
        // array type fails this cast.
        String inputFilePath = ((String[]) params)[0];
        if (inputFilePath == null) {
            Log.e(TAG, "Input File Path is null");
            return null;
        }

        File inFile = new File(inputFilePath);

        try {
            result = DurationReader.extractDuration(inFile);
            Log.d(TAG, "Obtained Trim time : " + result.position);
            return result;

        } catch (Exception e) {
            Log.e(TAG, "Failed to get the Duration for this File : " + inputFilePath);
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public void onPostExecute(Object result) {
        TrimTime trimTime = (TrimTime) result;

        Log.d(TAG, "onPostExecute + ");
        // The limit is strict: 5000 ms reports false with duration 0, while 5001 ms reports true
        // with 5001.
        if (trimTime != null && trimTime.duration > 5000) {
            callback.onExtractResult(true, trimTime.duration);
        } else {//Don't trim Audio of length less than 5 seconds
            callback.onExtractResult(false, 0);
        }
        Log.d(TAG, "onPostExecute - ");

    }

}

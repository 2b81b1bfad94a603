/*
 * Covers choosing a video from the gallery, handing it to a video player, reading its duration and
 * setting trim times on MediaTrimView. Its static helpers are also used by ExtractTest. startApp
 * grants storage and builds the activity. pickVideo fakes the gallery's result through a
 * media-store provider and a duration entry. installAppFor makes an intent resolvable, and
 * assertErrorDialogCloses checks and dismisses the dialog shown when no app is there. AsyncTask
 * work runs inline, so a pick has finished once the main looper is idled.
 */
package com.talvora.audioextractor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.SeekBar;

import com.talvora.media.MediaTrimView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** Jobs 3 to 7: choose and play a video, read its duration, trim. */
@RunWith(RobolectricTestRunner.class)
public class PickAndTrimTest {

    @Before
    public void setUp() {
        // Runs AsyncTask work inline, so the duration read in a pick finishes before the looper is
        // idled.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    static MainActivity startApp() {
        // Granted first, so setup neither asks for permission nor shows a rationale.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(MainActivityTest.STORAGE);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** The gallery's answer: a media-store row holding the path, and the video's duration. */
    static void pickVideo(MainActivity activity, String path, String durationMs) {
        // The duration string is what the retriever returns for this path, for example "60000" for
        // a one-minute video.
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, durationMs);
        // Any query to the media store answers with one row holding the path. MatrixCursor needs
        // the row's length to match the column count, so this fits only a one-column projection.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new ContentProvider() {
            public boolean onCreate() { return true; }
            public Cursor query(Uri uri, String[] projection, String s, String[] args, String order) {
                MatrixCursor cursor = new MatrixCursor(projection);
                cursor.addRow(new Object[]{path});
                return cursor;
            }
            public String getType(Uri uri) { return null; }
            public Uri insert(Uri uri, ContentValues values) { return null; }
            public int delete(Uri uri, String s, String[] args) { return 0; }
            public int update(Uri uri, ContentValues values, String s, String[] args) { return 0; }
        });
        // The provider ignores the Uri, so the id only has to make a media-store item Uri.
        Uri picked = Uri.withAppendedPath(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "7");
        activity.onActivityResult(0, Activity.RESULT_OK, new Intent().setData(picked));
        // Runs work posted by the result handler, such as showing the trim controls.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Registers an activity in package other.app that resolves this intent, so the app finds a
     * handler for it.
     */
    static void installAppFor(Intent intent) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.applicationInfo = new ApplicationInfo();
        info.activityInfo.packageName = info.activityInfo.applicationInfo.packageName = "other.app";
        info.activityInfo.name = "other.app.Main";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(intent, info);
    }

    /** Shows the dialog that the last click opened, and closes it with its only button. */
    static void assertErrorDialogCloses(String message) {
        // Idles first so the dialog opened by the click is showing.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(message, shadowOf(dialog).getMessage().toString());
        // Closes the dialog with its positive button and checks that it is gone.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void galleryAndVideoPlayerOpenOrTellThatNoneIsThere() {
        MainActivity activity = startApp();
        activity.step1Button.performClick();
        // No gallery is installed yet, so the click shows the gallery error dialog.
        assertErrorDialogCloses(activity.getString(R.string.alert_dialog_gallery_app));

        Intent gallery = new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
        installAppFor(gallery);
        activity.step1Button.performClick();
        // Once a gallery is present, the click starts it for a result with the external video Uri.
        assertEquals(gallery.getData(), shadowOf(activity).getNextStartedActivityForResult().intent.getData());

        pickVideo(activity, "/sdcard/DCIM/clip.mp4", "60000");
        activity.videoPlayButton.performClick();
        assertErrorDialogCloses(activity.getString(R.string.alert_dialog_video_player_app));

        Intent player = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse("/sdcard/DCIM/clip.mp4"), "video/*");
        installAppFor(player);
        activity.videoPlayButton.performClick();
        assertEquals(player.getData(), shadowOf(activity).getNextStartedActivity().getData());
    }

    @Test
    public void pickedVideoShowsStepTwoAndTrimControlsWhenLongerThanFiveSeconds() {
        MainActivity activity = startApp();
        pickVideo(activity, "/sdcard/DCIM/holiday.2024.mp4", "60000");

        // Only the last extension is dropped, so holiday.2024.mp4 gives holiday.2024.
        assertEquals("holiday.2024", activity.outputName);
        assertEquals("Load file : /sdcard/DCIM/holiday.2024.mp4", activity.step2Text.getText().toString());
        assertEquals("Save path : " + activity.outputFolder, activity.savePathText.getText().toString());
        assertEquals(View.VISIBLE, activity.extractButton.getVisibility());
        MediaTrimView trim = activity.mediaTrimView;
        assertEquals(View.VISIBLE, trim.getVisibility());
        assertEquals("0:00", trim.startTimeText.getText().toString());
        // 60000 ms is shown as 1:00, and the start as 0:00.
        assertEquals("1:00", trim.stopTimeText.getText().toString());

        MainActivity shortVideo = startApp();
        // Exactly 5000 ms is not longer than five seconds: extract is still offered, but no trim
        // selection is made and the trim view is hidden.
        pickVideo(shortVideo, "/sdcard/DCIM/short.mp4", "5000");
        assertEquals(View.VISIBLE, shortVideo.extractButton.getVisibility());
        assertNull(shortVideo.trimSelection);
        assertEquals(View.GONE, shortVideo.mediaTrimView.getVisibility());
    }

    static void drag(SeekBar bar, int progress) {
        // setProgress alone does not report a user change, so the listener is also called with
        // fromUser true, as a drag would.
        bar.setProgress(progress);
        shadowOf(bar).getOnSeekBarChangeListener().onProgressChanged(bar, progress, true);
    }

    @Test
    public void trimTimesStayWithinTheVideoAndFiveSecondsApart() {
        MainActivity activity = startApp();
        pickVideo(activity, "/sdcard/DCIM/clip.mp4", "60000");
        MediaTrimView trim = activity.mediaTrimView;

        // The switch shows the trimming layout when on and hides it when off.
        trim.step2Switch.setChecked(true);
        assertEquals(View.VISIBLE, trim.trimmingLayout.getVisibility());
        trim.step2Switch.setChecked(false);
        assertEquals(View.GONE, trim.trimmingLayout.getVisibility());

        trim.startFastForwardButton.performClick();
        // One press moves the start forward one second.
        assertEquals("0:01", trim.startTimeText.getText().toString());
        trim.startRewindButton.performClick();
        trim.startRewindButton.performClick();
        // Two rewinds from 0:01 stop at 0:00, never below.
        assertEquals("0:00", trim.startTimeText.getText().toString());
        trim.stopFastForwardButton.performClick();
        // Fast-forwarding the stop at 1:00 leaves it at the video's end.
        assertEquals("1:00", trim.stopTimeText.getText().toString());

        drag(trim.stopTimeSeekBar, 25);
        assertEquals("0:45", trim.stopTimeText.getText().toString());
        // Dragged past the stop at 0:45, the start is held five seconds before it, at 0:40, and
        // its bar is set back to 66.
        drag(trim.startTimeSeekBar, 90);
        assertEquals("0:40", trim.startTimeText.getText().toString());
        assertEquals(66, trim.startTimeSeekBar.getProgress());
        trim.stopRewindButton.performClick();
        // Rewinding the stop would bring it closer than five seconds to the start at 0:40, so it
        // stays at 0:45.
        assertEquals("0:45", trim.stopTimeText.getText().toString());
        assertEquals(40000, activity.trimSelection.startTime.position);
        // The selection holds both times in ms: 40000 and 45000.
        assertEquals(45000, activity.trimSelection.stopTime.position);
    }
}

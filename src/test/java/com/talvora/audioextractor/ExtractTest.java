/*
 * Runs the extract step end to end under Robolectric: a test registers fake tracks for a path,
 * picks that video through PickAndTrimTest's helpers, clicks extract, then starts ExtractService
 * by hand from the intent the click recorded. The service copies on its own thread, so awaitResult
 * polls the activity's extracting flag and idles the main looper until the posted result has
 * updated the screen. The tests then check the written file's bytes, the status text, the buttons
 * and the player intent. Two counting shadows record how often the extractor and retriever are
 * released during one extraction.
 */
package com.talvora.audioextractor;

import static com.talvora.audioextractor.PickAndTrimTest.assertErrorDialogCloses;
import static com.talvora.audioextractor.PickAndTrimTest.installAppFor;
import static com.talvora.audioextractor.PickAndTrimTest.pickVideo;
import static com.talvora.audioextractor.PickAndTrimTest.startApp;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;

/** Jobs 6, 8, 9 and 10: extract the chosen tracks, stop, play the result. */
@RunWith(RobolectricTestRunner.class)
public class ExtractTest {

    /**
     * Each array is handed out as one whole sample, so the tests can compare an output file to it
     * byte for byte.
     */
    static final byte[] AUDIO = "audio-samples".getBytes(), VIDEO = "video-samples".getBytes();
    /**
     * Expected output folder. The failure test puts a plain file at this path so that nothing can
     * be written inside it.
     */
    final File saveFolder = new File(Environment.getExternalStorageDirectory(), "fromvideo");

    @Before
    public void setUp() {
        // Makes AsyncTask work run at once on the calling thread, so duration reads finish inside
        // the click or the pick.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    /** Robolectric's extractor hands a track out as one sample of the read buffer's size. */
    static void addTrack(String path, String mime, byte[] samples) {
        MediaFormat format = new MediaFormat();
        format.setString(MediaFormat.KEY_MIME, mime);
        // Sets the maximum input size to the sample's length, so a buffer sized from the format
        // holds the whole sample. Calling this twice with one path adds two tracks to the same
        // source.
        format.setInteger(MediaFormat.KEY_MAX_INPUT_SIZE, samples.length);
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(path), format, samples);
    }

    /** Counts releases, which Robolectric's own shadows do not record. */
    @Implements(MediaExtractor.class)
    public static class CountingExtractor extends ShadowMediaExtractor {
        /**
         * Static, so it is reset to zero before the run it should count.
         */
        static int released;

        @Implementation
        protected void release() {
            // Replaces the real release and only counts it.
            released++;
        }
    }

    @Implements(MediaMetadataRetriever.class)
    public static class CountingRetriever extends ShadowMediaMetadataRetriever {
        /**
         * Reset together with the extractor's count, after the pick, so the duration read done
         * while picking is not counted.
         */
        static int released;

        @Implementation
        protected void release() {
            released++;
        }
    }

    /** Clicks extract, starts ExtractService as the host does, and leaves it working on its own thread. */
    static Intent startExtraction(MainActivity activity) {
        // The click only records the service intent. Robolectric does not run the service, so the
        // test fetches that intent and creates the service itself with start id 1. The intent is
        // returned so a caller can read its extras.
        activity.extractButton.performClick();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        Robolectric.buildService(ExtractService.class, intent).create().startCommand(0, 1);
        return intent;
    }

    static void awaitResult(MainActivity activity) throws InterruptedException {
        // Waits at most about 1000 × 10 ms, about ten seconds. Idling on each pass lets results
        // posted from the service thread run.
        for (int i = 0; i < 1000 && activity.extracting; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Fails if the wait ran out while the activity was still extracting.
        assertFalse(activity.extracting);
    }

    static String status(MainActivity activity) {
        return activity.statusText.getText().toString();
    }

    /**
     * The counting shadows apply to this test only.
     */
    @Test
    @Config(shadows = {CountingExtractor.class, CountingRetriever.class})
    public void audioOnlyAndVideoOnlyCopyTheirTrackAndPlay() throws Exception {
        addTrack("/sdcard/DCIM/clip.mp4", "audio/mp4a-latm", AUDIO);
        addTrack("/sdcard/DCIM/clip.mp4", "video/avc", VIDEO);
        MainActivity activity = startApp();
        pickVideo(activity, "/sdcard/DCIM/clip.mp4", "60000");

        // Resets both counts after the pick, so only the extraction's releases are counted.
        CountingExtractor.released = CountingRetriever.released = 0;
        startExtraction(activity);
        awaitResult(activity);
        assertEquals(1, CountingExtractor.released);
        assertEquals(1, CountingRetriever.released);
        // Audio-only is the default. It writes the picked name with .m4a: clip.mp4 gives clip.m4a.
        File audio = new File(saveFolder, "clip.m4a");
        assertArrayEquals(AUDIO, Files.readAllBytes(audio.toPath()));
        assertTrue(status(activity).endsWith("saved as : " + audio.getAbsolutePath()));
        assertEquals(View.VISIBLE, activity.playButton.getVisibility());

        activity.playButton.performClick();
        // No app handles the player intent yet, so the click shows the audio-player error dialog
        // instead.
        assertErrorDialogCloses(activity.getString(R.string.alert_dialog_audio_player_app));
        Intent player = new Intent(Intent.ACTION_VIEW).setDataAndType(
                Uri.parse("content://com.talvora.audioextractor.provider" + audio.getAbsolutePath()), "audio/*");
        installAppFor(player);
        activity.playButton.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(player.getData(), started.getData());
        // The player needs the read grant to open the content Uri.
        assertTrue((started.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);

        activity.operationGroup.check(R.id.radioVideoOnly);
        startExtraction(activity);
        awaitResult(activity);
        File video = new File(saveFolder, "clip.m4v");
        assertArrayEquals(VIDEO, Files.readAllBytes(video.toPath()));
        player = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse(video.getAbsolutePath()), "video/*");
        installAppFor(player);
        activity.playButton.performClick();
        assertEquals(player.getData(), shadowOf(activity).getNextStartedActivity().getData());
    }

    @Test
    public void trimModeSendsTheTrimTimesAndWritesMp4() throws Exception {
        addTrack("/sdcard/DCIM/clip.mp4", "video/avc", VIDEO);
        MainActivity activity = startApp();
        pickVideo(activity, "/sdcard/DCIM/clip.mp4", "60000");
        activity.operationGroup.check(R.id.radioMediaTrim);
        // One press moves the start to 1000 ms, which is the start extra checked below.
        activity.mediaTrimView.startFastForwardButton.performClick();

        Intent intent = startExtraction(activity);
        assertEquals("1000", intent.getStringExtra("sAudioStartTimeMillis"));
        // With the stop left untouched, the stop extra is the video's full 60000 ms.
        assertEquals("60000", intent.getStringExtra("sAudioStopTimeMillis"));
        // The trim controls are disabled while extracting and enabled again once the result
        // arrives.
        assertFalse(activity.mediaTrimView.startFastForwardButton.isEnabled());
        awaitResult(activity);
        assertArrayEquals(VIDEO, Files.readAllBytes(new File(saveFolder, "clip.mp4").toPath()));
        assertTrue(activity.mediaTrimView.startFastForwardButton.isEnabled());
    }

    @Test
    public void stopEndsTheExtractionAndDeletesThePartialFile() throws Exception {
        // One sample of 64 << 20 = 67,108,864 bytes keeps the copy running long enough for the
        // stop to arrive mid-way.
        addTrack("/sdcard/DCIM/long.mp4", "audio/mp4a-latm", new byte[64 << 20]);
        MainActivity activity = startApp();
        pickVideo(activity, "/sdcard/DCIM/long.mp4", "60000");
        File partial = new File(saveFolder, "long.m4a");

        startExtraction(activity);
        // The stop comes while the service copies the one 64 MB sample on its own thread.
        for (int i = 0; i < 1000 && !ExtractService.extracting; i++) Thread.sleep(1);
        // Stop is clicked only after the service's static flag shows the copy has begun, or after
        // about one second of waiting.
        activity.stopButton.performClick();
        // Idles the main looper so the stop click's posted work runs before waiting for the
        // result.
        shadowOf(Looper.getMainLooper()).idle();
        awaitResult(activity);

        assertEquals(activity.getString(R.string.extraction_cancel), status(activity));
        // The stopped run leaves no long.m4a behind.
        assertFalse(partial.exists());
        assertTrue(activity.extractButton.isEnabled());
    }

    @Test
    public void failedExtractionShowsFailureAndGivesTheButtonsBack() throws Exception {
        addTrack("/sdcard/DCIM/clip.mp4", "audio/mp4a-latm", AUDIO);
        Files.createDirectories(saveFolder.getParentFile().toPath());
        // An empty file where the save folder should be makes the extraction fail.
        Files.write(saveFolder.toPath(), new byte[0]);
        MainActivity activity = startApp();
        pickVideo(activity, "/sdcard/DCIM/clip.mp4", "60000");

        startExtraction(activity);
        awaitResult(activity);
        assertEquals(activity.getString(R.string.extraction_failed), status(activity));
        // After a failure there is nothing to play, so the play button stays hidden.
        assertEquals(View.INVISIBLE, activity.playButton.getVisibility());
        assertTrue(activity.extractButton.isEnabled() && activity.step1Button.isEnabled());
    }
}

/*
 * Copies the audio and/or video tracks of one media file into an MPEG-4 file, optionally trimmed
 * to a time range, by moving samples from MediaExtractor to MediaMuxer without decoding them.
 * onHandleIntent reads the file names, trim times and mode from the intent extras, builds the
 * output path and calls extractTracks. It then records the outcome in the default
 * SharedPreferences and broadcasts TASK_PROCESSED with the result code. StopReceiver, registered
 * in onCreate, sets stopRequested, which the copy loop checks after each sample. The static
 * extracting flag makes a start command that arrives during a running extraction do nothing.
 */
package com.talvora.audioextractor;

import android.app.IntentService;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.media.MediaMuxer;
import android.preference.PreferenceManager;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public class ExtractService
        extends IntentService
{
    /**
     * Registered in onCreate and unregistered in onDestroy, so stop broadcasts are heard only
     * while the service exists.
     */
    public StopReceiver stopReceiver;
    /**
     * Static, so it is shared by every instance of the service; it is true from just before the
     * copy until the result has been broadcast.
     */
    public static boolean extracting;

    /**
     * Atomic because StopReceiver sets it on the thread that delivers broadcasts, while the copy
     * loop reads it on the IntentService worker thread.
     */
    public AtomicBoolean stopRequested = new AtomicBoolean(false);
    /**
     * The result number as text; it is broadcast as the "omsg" extra.
     */
    public String resultCode = null;

    public ExtractService(){
        super("AACExtractService");
    }

    @Override
    public void onHandleIntent(Intent intent)
    {
        Log.d("Extractor","+ Service Controller +");
        String strAction = intent.getStringExtra("sAction");
        Log.d("Extractor"," Service : Received Command "+strAction);
        // Only a "start" action with no extraction running does any work; any other action is just
        // logged.
        if ((strAction.equals("start")) && (!extracting))
        {
            // Cleared first so that a stop received during an earlier run cannot end this one at
            // its first sample.
            stopRequested.set(false);
            Log.d("Extractor"," Service : Extraction Begin "+strAction);
            String strIpFN;
            String strOpFN;
            String strOpFP;
            String strStartTimeMillis;
            String strStopTimeMillis;
            int iMediaTrimMode = 0;
            String strExtension = null;
            String strOutputFilename = null;
            boolean bIncludeAudio = true;
            boolean bIncludeVideo = false;

            strIpFN = intent.getStringExtra("sIpFName");
            strOpFN = intent.getStringExtra("sOpFName");
            strOpFP = intent.getStringExtra("sOpFPath");
            strStartTimeMillis = intent.getStringExtra("sAudioStartTimeMillis");
            strStopTimeMillis = intent.getStringExtra("sAudioStopTimeMillis");

            iMediaTrimMode = intent.getIntExtra("sMediaTrimMode",0);

            extracting = true;

            // A missing time becomes -1, and extractTracks applies a trim bound only when it is
            // greater than zero.
            if(null == strStartTimeMillis)
                strStartTimeMillis = "-1";
            if(null == strStopTimeMillis)
                strStopTimeMillis = "-1";

            // 1: video only, 2: audio and video, anything else: audio only
            switch (iMediaTrimMode){
                default:
                    strExtension = ".m4a";
                    bIncludeAudio = true;
                    bIncludeVideo = false;
                    break;

                case 1:
                    strExtension = ".m4v";
                    bIncludeAudio = false;
                    bIncludeVideo = true;
                    break;

                case 2:
                    strExtension = ".mp4";
                    bIncludeAudio = true;
                    bIncludeVideo = true;
            }

            // For example, path "/sdcard/out", name "song" and mode 0 give "/sdcard/out/song.m4a".
            strOutputFilename = strOpFP + File.separator + strOpFN + strExtension;

            File outputFile = new File (strOutputFilename);
            // An old file is removed before the muxer writes the new one; if the delete fails,
            // this is only logged and the run goes on.
            if (outputFile.exists())
                if(!outputFile.delete())
                    Log.e("Extractor","File deletion failed for file : "+strOutputFilename);

            long startTimeMillis = -1;
            long stopTimeMillis = -1;
            try
            {
                // The start time is parsed into a local and assigned only after the stop time
                // parses, so a bad value in either leaves both at -1 and the whole file is copied.
                long parsedStartTimeMillis = Long.parseLong(strStartTimeMillis);
                stopTimeMillis = Long.parseLong(strStopTimeMillis);
                startTimeMillis = parsedStartTimeMillis;
            }
            catch(Exception e)
            {
                Log.e("Extractor","Exception parsing the start stop times "+e);
                e.printStackTrace();
            }

            int result = -1;
            try
            {
                // extractTracks itself returns 0 or 8, so 1 marks an IOException from opening the
                // source or creating the output.
                result = extractTracks(strIpFN, strOutputFilename , startTimeMillis, stopTimeMillis, bIncludeAudio, bIncludeVideo);
            }
            catch(IOException e)
            {
                e.printStackTrace();
                result = 1;
            }
            resultCode = "" + result;

            Context context = getApplicationContext();
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
            SharedPreferences.Editor editor = prefs.edit();


            // bSavingDone is true only for result 0. commit writes synchronously, so the values
            // are stored before the broadcast below is sent.
            editor.putBoolean("bDownloadActive",false);
            editor.putBoolean("bSavingActive",false);
            editor.putBoolean("bSavingDone",  result == 0);
            editor.putString("sIpFName",strIpFN);
            editor.putString("sOpFName",strOpFN);
            editor.putString("sResultFilePath",strOutputFilename);

            editor.putInt("sAudioMode",  iMediaTrimMode);
            editor.commit();

            Intent localIntent = new Intent();
            // Intent actions are case-sensitive, so this action does not match the filter of this
            // service's own StopReceiver.
            localIntent.setAction("com.Talvora.intent.action.TASK_PROCESSED");
            localIntent.addCategory(Intent.CATEGORY_DEFAULT);
            localIntent.putExtra("omsg", resultCode);
            sendBroadcast(localIntent);

            // Reset only after the broadcast, so a new start that arrives before then is ignored.
            extracting = false;
            Log.d("Extractor"," Service : Extraction Ends with " + resultCode);
        }
        Log.d("Extractor","- Service Controller -");
    }

    /**
     * Copies the selected audio and/or video tracks of <code>srcFile</code> into <code>dstFile</code>,
     * trimmed to the requested time range.
     *
     * @param srcFile The source media file.
     * @param dstFile The output file.
     * @param startTimeMillis The requested start time of the trim.
     * @param stopTimeMillis The requested end time of the trim.
     * @param bIncludeAudio Whether audio tracks are copied.
     * @param bIncludeVideo Whether video tracks are copied.
     * @return 0 on success, 8 if the extraction was stopped.
     */
    public int extractTracks(String srcFile, String dstFile, long startTimeMillis, long stopTimeMillis, boolean bIncludeAudio, boolean bIncludeVideo) throws IOException
    {
        int result = 0;
        MediaExtractor extractor = new MediaExtractor();
        extractor.setDataSource(srcFile);
        int numTracks = extractor.getTrackCount();
        MediaMuxer muxer = new MediaMuxer(dstFile, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
        // Maps each selected source track index to the muxer track index that addTrack returned;
        // it is used when writing each sample.
        HashMap<Integer, Integer> indexMap = new HashMap<Integer, Integer>(numTracks);
        int bufferSize = -1;
        // Tracks are chosen by MIME prefix. Unselected tracks are never read by the extractor, so
        // they never reach the muxer.
        for (int i = 0; i < numTracks; i++)
        {
            MediaFormat format = extractor.getTrackFormat(i);
            String mime = format.getString(MediaFormat.KEY_MIME);
            boolean selectCurrentTrack = false;
            if (mime.startsWith("audio/") && bIncludeAudio)
            {
                Log.d("Extractor", "adding audio Track");
                selectCurrentTrack = true;
            }
            else if (bIncludeVideo && mime.startsWith("video/"))
            {
                Log.d("Extractor", "adding video Track");
                selectCurrentTrack = true;
            }
            if (selectCurrentTrack)
            {
                extractor.selectTrack(i);
                int dstIndex = muxer.addTrack(format);
                indexMap.put(i, dstIndex);
                // The buffer must hold the largest sample of any selected track, so the biggest
                // declared maximum input size is kept.
                if (format.containsKey(MediaFormat.KEY_MAX_INPUT_SIZE))
                {
                    int newSize = format.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE);
                    bufferSize = newSize > bufferSize ? newSize : bufferSize;
                }
            }
        }
        if (bufferSize < 0)
        {
            // With no declared size, the buffer falls back to 2 * 1024 * 1024 = 2097152 bytes.
            bufferSize = 2 * 1024 * 1024;
        }
        /* save the video orientation */
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        retriever.setDataSource(srcFile);
        // The source's rotation is passed on as the output's orientation hint; this has to happen
        // before muxer.start().
        String metaRotation = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
        retriever.release();

        if (metaRotation != null)
        {
            int rotation = Integer.parseInt(metaRotation);
            if (rotation >= 0)
            {
                muxer.setOrientationHint(rotation);
            }
        }

        // Milliseconds are converted to microseconds, for example 1500 ms to 1500000 us. The seek
        // lands on a nearby sync sample, so the output can start a little away from the requested
        // time.
        if (startTimeMillis > 0)
        {
            // NOTE : we seek to the closest key frame only, this is usually not an issue.
            extractor.seekTo(startTimeMillis * 1000, MediaExtractor.SEEK_TO_CLOSEST_SYNC);
        }
        // One heap buffer is reused for every sample; readSampleData overwrites it each time.
        ByteBuffer dstBuf = ByteBuffer.allocate(bufferSize);
        MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
        // Started only after every track has been added and the orientation hint set, because the
        // muxer accepts neither once it has started.
        muxer.start();
        while (true)
        {
            bufferInfo.offset = 0;
            // A negative size means no sample is left on any selected track.
            bufferInfo.size = extractor.readSampleData(dstBuf, bufferInfo.offset);
            if (bufferInfo.size < 0)
            {
                Log.d("Extractor","Saw input EOS.");
                bufferInfo.size = 0;
                break;
            }
            else
            {
                bufferInfo.presentationTimeUs = extractor.getSampleTime();
                // With a stop of 3000 ms, the first sample of any selected track later than
                // 3000000 us ends the copy.
                if (stopTimeMillis > 0 && bufferInfo.presentationTimeUs > (stopTimeMillis * 1000))
                {
                    Log.d("Extractor","The current sample is over the trim end time.");
                    break;
                }
                else
                {
                    bufferInfo.flags = extractor.getSampleFlags();
                    int trackIndex = extractor.getSampleTrackIndex();
                    // Writes through the mapped muxer index, because source and destination track
                    // numbers can differ.
                    muxer.writeSampleData(indexMap.get(trackIndex), dstBuf, bufferInfo);
                    extractor.advance();
                }
            }
            // Checked once per sample, so a stop ends the copy after at most one more write. The
            // muxer is still stopped below, leaving a shortened but finished file.
            if(stopRequested.get())
            {
                Log.d("Extractor","Extraction Stopped");

                result = 8;
                break;
            }
        }

        // stop() finishes the MPEG-4 file; the muxer and extractor are then released.
        muxer.stop();
        muxer.release();
        extractor.release();
        return result;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set up the broadcast receiver
        IntentFilter stopFilter = new IntentFilter("com.talvora.intent.action.MESSAGE_RECEIVED");
        stopFilter.addCategory(Intent.CATEGORY_DEFAULT);
        stopReceiver = new StopReceiver();
        registerReceiver(stopReceiver, stopFilter);
    }

    @Override
    public void onDestroy() {
        if(null!=stopReceiver)
            unregisterReceiver(stopReceiver);
        super.onDestroy();
    }


    /**
     * Any matching broadcast requests a stop, whatever it carries; its "omsg" extra is only
     * logged.
     */
    public class StopReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String statusInfo = intent.getStringExtra("omsg");
            stopRequested.set(true);
            Log.d("Extractor", "StopExtraction Called : " + statusInfo);
        }
    }
}

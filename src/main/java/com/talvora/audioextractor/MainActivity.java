/*
 * Runs one screen that lets the user pick a video from the gallery, choose audio-only, video-only
 * or trimmed-media output, and hand the job to ExtractService. A gallery pick lands in
 * onActivityResult, which records inputPath and outputName, reveals the step-two controls and
 * starts a DurationTask. The extract button then packs the paths, the mode and any trim bounds
 * into a service intent. TaskResultReceiver reads the broadcast result code and the saved file
 * path, then restores the controls. Extraction is gated by the static storageReady flag, which
 * only createSaveFolder sets after storage permission is confirmed.
 */
package com.talvora.audioextractor;

import a.b.k.g;
import a.b.k.h;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import media.trim.DurationTask;
import media.trim.TrimController;
import app.ui.extract.DismissClickListener;
import app.ui.extract.ExtractMode;
import app.ui.extract.MainExtractCallback;
import app.ui.extract.FileUtils;

import b.b.b.a.e.a.te2;

import com.google.android.gms.ads.AdView;
import com.talvora.media.MediaTrimView;

import java.io.File;
import java.util.concurrent.atomic.AtomicBoolean;

public class MainActivity extends h {

    /**
     * Static, so every instance shares it; reset to false in each onCreate and set to true only by
     * createSaveFolder, and the extract button refuses to start while it is false.
     */
    public static AtomicBoolean storageReady = new AtomicBoolean(false);
    /**
     * Both are filled in onCreate; formatPattern puts a label and a value on either side of the
     * separator resource, so with a separator of ":" the label "Save path" and value "/x" format
     * to "Save path : /x".
     */
    public static String separator = null;
    public static String formatPattern = null;
    public RadioGroup operationGroup;
    public Button step1Button, videoPlayButton, extractButton, stopButton, playButton;
    public TextView step1Text, step2Label, step2Text, savePathText, statusLabel, statusText;
    public View separatorView, trimSeparator;
    /**
     * inputPath comes from the gallery pick, outputName is that file's name without extension, and
     * outputFolder is the external storage root plus defaultFolderName; all three are sent to the
     * service and rebuild the playback path.
     */
    public String inputPath = null, outputFolder = null, outputName = null;
    public String defaultFolderName = "fromvideo";
    /**
     * Filled only by TaskResultReceiver from shared preferences key "sResultFilePath", not from
     * the broadcast itself.
     */
    public String resultFilePath = null;
    /**
     * extracting is true between starting the service and receiving its result; resultReady
     * becomes true only after a result code of 0.
     */
    public boolean extracting = false;
    public boolean resultReady = false;
    public AdView adView;
    public TaskResultReceiver resultReceiver;
    public SharedPreferences preferences = null;
    /**
     * The default matches the radio button checked in onCreate; the mode's value is sent to the
     * service as sMediaTrimMode and picks the output extension when playing the result.
     */
    public ExtractMode mediaMode = ExtractMode.AUDIO_ONLY;
    /**
     * When non-null, its start and stop positions bound the extraction and its view is locked for
     * the duration of a run.
     */
    public TrimController trimSelection;
    public MediaTrimView mediaTrimView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);

        // Admob Init
        b.b.b.a.a.u.c listener = new b.b.b.a.a.u.c() {};
        te2.b().a(this, null, listener);
        adView = findViewById(R.id.adView);
        b.b.b.a.a.d.a_2 adReqBuilder = new b.b.b.a.a.d.a_2();
        b.b.b.a.a.d adRequest = new b.b.b.a.a.d(adReqBuilder, null);
        adView.a(adRequest);

        // Cleared on every creation so extraction stays blocked until requestStoragePermission
        // confirms the grant again.
        storageReady.set(false); // initially storage is not ready
        separator = getString(R.string.separator);
        formatPattern = "%s " + separator + " %s";
        // For example, an external storage root of "/storage/emulated/0" gives the save folder
        // "/storage/emulated/0/fromvideo".
        File extDir = Environment.getExternalStorageDirectory();
        outputFolder = extDir.getAbsolutePath() + "/" + defaultFolderName;
        Log.d("Extractor", "The default save path is " + outputFolder);

        // ui elements init
        operationGroup = findViewById(R.id.radioGroupOperation);
        step1Button = findViewById(R.id.step1btn);
        videoPlayButton = findViewById(R.id.step1btn2);
        step1Text = findViewById(R.id.step1text);
        step2Label = findViewById(R.id.step2);
        extractButton = findViewById(R.id.step2btn);
        stopButton = findViewById(R.id.step2btn2);
        step2Text = findViewById(R.id.step2text);
        savePathText = findViewById(R.id.step2text2);
        statusLabel = findViewById(R.id.status);
        statusText = findViewById(R.id.statustext);
        playButton = findViewById(R.id.playbtn);
        separatorView = findViewById(R.id.separator3);
        mediaTrimView = findViewById(R.id.mediaTrimView);
        trimSeparator = findViewById(R.id.mediaTrimSeparator);

        // setup button actions
        step1Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d("Extractor", "+ Gallery +");
                // tryOpenGallery returns false when no app handles the pick or launching it
                // throws, and only then is the error dialog shown.
                if (!tryOpenGallery(MainActivity.this)) {
                    showErrorDialog(MainActivity.this, getString(R.string.alert_dialog_gallery_app));
                }
                Log.d("Extractor", "- Gallery -");
            }
        });

        stopButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d("Extractor", "+ Stop Extraction +");
                // The stop request goes out as a broadcast with "omsg" set to "Stop" to whatever
                // is registered for this action; the screen itself changes nothing here and waits
                // for TaskResultReceiver to report the outcome.
                Intent i = new Intent();
                i.setAction("com.talvora.intent.action.MESSAGE_RECEIVED");
                i.addCategory(Intent.CATEGORY_DEFAULT);
                i.putExtra("omsg", "Stop");
                sendBroadcast(i);
                Log.d("Extractor", "- Stop Extraction -");
            }
        });

        videoPlayButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d("Extractor", "+ Play Video +");
                // Does nothing until a file has been picked.
                if (inputPath != null) {
                    if (!tryPlayVideo(MainActivity.this, inputPath)) {
                        showErrorDialog(MainActivity.this, getString(R.string.alert_dialog_video_player_app));
                    }
                }
                Log.d("Extractor", "- Play Video -");
            }
        });

        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts as the audio path and is rebuilt below for the selected mode.
                String mediaUrl = outputFolder + File.separator + outputName + ".m4a";
                if (MainActivity.this.mediaMode == ExtractMode.AUDIO_ONLY) {
                    Log.d("Extractor", "+ Play Audio +");
                    mediaUrl = outputFolder + File.separator + outputName + ".m4a";
                    Log.d("Extractor", "Audio Url is : " + mediaUrl);
                    boolean ok = false;
                    File file = new File(mediaUrl);
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    // Audio is handed over as a FileProvider content URI under the authority
                    // "<package>.provider" with a read grant, whereas video playback passes the
                    // raw path through Uri.parse.
                    Uri uri =
                            FileProvider.a(getApplicationContext(), getApplicationContext().getPackageName() + ".provider").a(file);
                    i.setDataAndType(uri, "audio/*");
                    i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    if (canResolve(i)) {
                        try {
                            startActivity(i);
                            ok = true;
                        } catch (Exception e) {
                            Log.e("Extractor", "Launching Audio Player Failed with " + e);
                            e.printStackTrace();
                        }
                    }
                    if (!ok) {
                        showErrorDialog(MainActivity.this, getString(R.string.alert_dialog_audio_player_app));
                    }
                    Log.d("Extractor", "- Play Audio -");
                } else {
                    Log.d("Extractor", "+ Play Video +");
                    // The extension follows the mode: VIDEO_ONLY gives ".m4v" and MEDIA_TRIM gives
                    // ".mp4", so outputName "clip" in trim mode plays ".../fromvideo/clip.mp4".
                    if (MainActivity.this.mediaMode == ExtractMode.VIDEO_ONLY) {
                        mediaUrl = outputFolder + File.separator + outputName + ".m4v";
                    } else if (MainActivity.this.mediaMode == ExtractMode.MEDIA_TRIM) {
                        mediaUrl = outputFolder + File.separator + outputName + ".mp4";
                    }
                    Log.d("Extractor", "Media Url is : " + mediaUrl);
                    if (mediaUrl != null) {
                        if (!tryPlayVideo(MainActivity.this, mediaUrl)) {
                            showErrorDialog(MainActivity.this, getString(R.string.alert_dialog_video_player_app));
                        }
                    }
                    Log.d("Extractor", "- Play Video -");
                }
            }
        });

        // The default is checked before the listener is attached, so it raises no callback;
        // mediaMode already holds AUDIO_ONLY from its field initializer.
        operationGroup.clearCheck();
        operationGroup.check(R.id.radioAudioOnly); // default
        operationGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(final RadioGroup group, final int checkedId) {
                // find which radio button is selected
                RadioButton selected = group.findViewById(checkedId);
                // After clearCheck the id can be -1, which finds no view and leaves mediaMode
                // unchanged.
                if (selected != null) {
                    if (checkedId == R.id.radioAudioOnly) {
                        MainActivity.this.mediaMode = ExtractMode.AUDIO_ONLY;
                    } else if (checkedId == R.id.radioVideoOnly) {
                        MainActivity.this.mediaMode = ExtractMode.VIDEO_ONLY;
                    } else if (checkedId == R.id.radioMediaTrim) {
                        MainActivity.this.mediaMode = ExtractMode.MEDIA_TRIM;
                    }
                }
            }

        });

        extractButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d("Extractor", "+ Extraction Task +");
                // The permission check may only show a dialog or start an asynchronous request,
                // while storageReady is read right after it. On a first tap without permission
                // nothing further happens here, and a later tap proceeds once createSaveFolder has
                // run.
                MainActivity.startPermissionCheck(MainActivity.this);
                if (MainActivity.storageReady.get()) {

                    // Every input control is disabled for the run; TaskResultReceiver re-enables
                    // them when the result arrives.
                    MainActivity.this.resultReady = false;
                    step1Text.setVisibility(View.INVISIBLE);
                    step1Button.setEnabled(false);
                    videoPlayButton.setEnabled(false);
                    extractButton.setEnabled(false);
                    stopButton.setVisibility(View.VISIBLE);
                    statusLabel.setVisibility(View.VISIBLE);
                    statusText.setText(R.string.status_text);
                    statusText.setVisibility(View.VISIBLE);
                    MainActivity.this.extracting = true;
                    Intent serviceIntent = new Intent(MainActivity.this, ExtractService.class);

                    serviceIntent.putExtra("sIpFName", inputPath);
                    serviceIntent.putExtra("sOpFName", outputName);
                    serviceIntent.putExtra("sOpFPath", outputFolder);
                    serviceIntent.putExtra("sMediaTrimMode", MainActivity.this.mediaMode.value);
                    // Trim bounds are sent as decimal strings of the positions, for example "1500"
                    // and "9000". Without a trimSelection these extras are simply absent.
                    TrimController tc = trimSelection;
                    if (tc != null) {
                        String startTime = "" + tc.startTime.position;
                        String endTime = "" + tc.stopTime.position;
                        serviceIntent.putExtra("sAudioStartTimeMillis", startTime);
                        serviceIntent.putExtra("sAudioStopTimeMillis", endTime);
                        // Locks the trim view so the bounds already sent cannot be changed
                        // mid-run.
                        tc.view.setEnabled(false);
                        tc.view.setViewEnabled(false);
                    }
                    serviceIntent.putExtra("sAction", "start");
                    startService(serviceIntent);
                    MainActivity.this.stopButton.setEnabled(true);
                }
                Log.d("Extractor", "- Extraction Task -");
            }
        });

        // Receives the service's completion broadcast; it is registered here and unregistered in
        // onDestroy.
        IntentFilter filter = new IntentFilter("com.Talvora.intent.action.TASK_PROCESSED");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        resultReceiver = new TaskResultReceiver();
        registerReceiver(resultReceiver, filter);

        // Asking at startup lets the save folder be created before the first extraction.
        requestStoragePermission();
    }

    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.a();
        }
        if (resultReceiver != null) {
            // Unregisters the receiver registered in onCreate, so no broadcast reaches a destroyed
            // activity.
            unregisterReceiver(resultReceiver);
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        Log.d("Extractor", "+ onPause +");
        if (adView != null) {
            adView.b();
        }
        Log.d("Extractor", "- onPause -");
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 1 belongs here; it is the code requestStoragePermission passes in both
        // of its request paths.
        if (requestCode != 1) return;

        // The request lists READ before WRITE, so index 1 is the write grant, and it alone
        // decides. With fewer than two results nothing happens.
        if (grantResults.length > 1 && permissions[1].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            if (grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                createSaveFolder();
            } else {
                // Permission was denied or request was cancelled
                Log.e("Extractor", "need storage permission to use this app");
                Toast.makeText(getApplicationContext(), R.string.need_permission, Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.c();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d("Extractor", "onActivityResult : resultCode " + resultCode);
        // Any other result, such as the user backing out of the gallery, leaves the previous
        // selection and controls untouched.
        if (resultCode == RESULT_OK) {
            statusLabel.setVisibility(View.INVISIBLE);
            statusText.setVisibility(View.INVISIBLE);

            Uri uri = data.getData();
            String[] projection = {MediaStore.Audio.Media.DATA};
            // Resolves the picked content URI to a filesystem path through the DATA column and
            // reads the first row.
            @SuppressWarnings("deprecation") Cursor cursor = managedQuery(uri, projection, null, null, null);
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA);
            cursor.moveToFirst();
            inputPath = cursor.getString(column_index);
            Log.d("Extractor", "data path set to " + inputPath);
            // This name later names the output and rebuilds the playback path, so a new pick
            // replaces both.
            outputName = FileUtils.getFileNameWithoutExtension(new File(inputPath).getName());
            Log.d("Extractor", "File Name set to " + outputName);

            // Resets the screen for the new file: step-two controls appear, while result playback,
            // stop and status stay hidden until another run.
            separatorView.setVisibility(View.VISIBLE);
            videoPlayButton.setVisibility(View.VISIBLE);
            videoPlayButton.setEnabled(true);

            step2Label.setVisibility(View.VISIBLE);

            step2Text.setText(String.format(formatPattern, getString(R.string.load_file), inputPath));
            step2Text.setVisibility(View.VISIBLE);

            savePathText.setText(String.format(formatPattern, getString(R.string.save_path), outputFolder));
            savePathText.setVisibility(View.VISIBLE);

            extractButton.setVisibility(View.VISIBLE);
            extractButton.setEnabled(true);

            statusLabel.setVisibility(View.INVISIBLE);
            statusText.setVisibility(View.INVISIBLE);

            playButton.setVisibility(View.INVISIBLE);
            playButton.setEnabled(false);

            stopButton.setEnabled(false);
            stopButton.setVisibility(View.INVISIBLE);

            operationGroup.setEnabled(true);
            operationGroup.setVisibility(View.VISIBLE);

            // Runs a DurationTask on the picked path, reporting through MainExtractCallback, which
            // holds this activity.
            new DurationTask(new MainExtractCallback(this)).execute(new String[]{inputPath});
        }
    }

    /**
     * Returns true only when a pick activity resolves and starts without throwing; request code 0
     * brings the choice back to onActivityResult.
     */
    public static boolean tryOpenGallery(MainActivity activity) {
        boolean ok = false;
        Intent i = new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
        if (activity.canResolve(i)) {
            try {
                activity.startActivityForResult(i, 0);
                ok = true;
            } catch (Exception e) {
                Log.e("Extractor", "Launching Gallery Failed with " + e);
                e.printStackTrace();
            }
        }
        return ok;
    }

    public static boolean tryPlayVideo(MainActivity activity, String filePath) {
        boolean ok = false;
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setDataAndType(Uri.parse(filePath), "video/*");
        if (activity.canResolve(i)) {
            try {
                activity.startActivity(i);
                ok = true;
            } catch (Exception e) {
                Log.e("Extractor", "Launching Video Player Failed with " + e);
                e.printStackTrace();
            }
        }
        return ok;
    }

    /**
     * resolveActivity yields null when no installed activity matches the intent, which all
     * launchers here treat as failure.
     */
    public final boolean canResolve(Intent i) {
        return i.resolveActivity(getPackageManager()) != null;
    }

    /**
     * Shows a single-button message dialog labelled from R.string.generic_ok, whose click is
     * handled by DismissClickListener; each call site above uses it when an app launch fails.
     */
    public static void showErrorDialog(MainActivity activity, String message) {

        g.a_2 alertDialogBuilder = new g.a_2(activity);

        // set dialog message
        alertDialogBuilder.a_5.h = message;
        alertDialogBuilder.a_5.i = alertDialogBuilder.a_5.a.getText(R.string.generic_ok);
        alertDialogBuilder.a_5.j = new DismissClickListener(activity);

        // create alert dialog
        g alertDialog = alertDialogBuilder.a();

        // show it
        alertDialog.show();
    }

    /**
     * With the write permission already granted, the folder is set up at once. Otherwise a
     * rationale dialog or a direct request asks for both storage permissions with code 1, and the
     * answer arrives in onRequestPermissionsResult.
     */
    public final void requestStoragePermission() {

        // check if storage permission is granted or not
        if (a.f.e.a_2.a(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
                PackageManager.PERMISSION_GRANTED) {
            //Permission is granted by the user
            createSaveFolder();
        } else {
            // we should show an explanation if permission was previously denied
            if (a.f.d.a_2.a(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                // Choosing cancel dismisses without requesting, so storage stays not ready until
                // the next call from the extract button or a restart.
                g.a_2 alertDialogBuilder = new g.a_2(this);
                // set dialog message
                alertDialogBuilder.a_5.h = alertDialogBuilder.a_5.a.getText(R.string.need_permission);

                // set up a negative button
                alertDialogBuilder.a_5.k = "CANCEL";
                alertDialogBuilder.a_5.l = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                };

                alertDialogBuilder.a_5.i = "GIVE PERMISSION";
                alertDialogBuilder.a_5.j = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();

                        //Prompt the user once explanation has been shown
                        a.f.d.a_2.a(MainActivity.this, new
                                        String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
                                },
                                1);
                    }
                };

                // create alert dialog
                g alertDialog = alertDialogBuilder.a();

                // show it
                alertDialog.show();
            } else {
                //No explanation needed, we can request the permission.
                a.f.d.a_2.a(MainActivity.this, new
                                String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
                        },
                        1);
            }
        }
    }

    /**
     * Static wrapper used by the extract button's listener.
     */
    public static void startPermissionCheck(MainActivity mainActivity) {
        mainActivity.requestStoragePermission();
    }

    /**
     * Marks storage ready before attempting the folder. If FileUtils cannot create
     * defaultFolderName, a centred toast is shown and the activity finishes.
     */
    public final void createSaveFolder() {
        storageReady.set(true);
        if (!FileUtils.createDirIfNotExists(defaultFolderName)) {
            Log.e("Extractor", "Critical! Unable to create folder to save files...");

            Toast t = Toast.makeText(getApplicationContext(),
                    "Critical! Unable to create a folder to save files... \n Quitting App", Toast.LENGTH_LONG);
            t.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
            t.show();

            // Close the app
            finish();
        }
    }

    /**
     * Inner class so it can update this activity's views and fields directly when the completion
     * broadcast arrives.
     */
    public class TaskResultReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // With no "omsg" extra the code stays 1 and is handled as a failure; a non-numeric
            // extra would throw from parseInt before any view is updated.
            int result = 1;
            // Check the message in the intent first
            String msg = intent.getStringExtra("omsg");
            if (msg != null) result = Integer.parseInt(msg);

            MainActivity.this.extracting = false;
            MainActivity.this.stopButton.setEnabled(false);

            // Read the result file path from Shared Preferences
            preferences = getSharedPreferences(getPackageName() + "_preferences", MODE_PRIVATE);
            if (preferences != null) {
                resultFilePath = preferences.getString("sResultFilePath", null);
            }

            // Code 0 is success: the status shows the saved path, the file is passed to the media
            // scanner so other apps can index it, and playback is enabled.
            if (result == 0) {
                statusText.setText(
                        String.format("%s, %s %s %s", getString(R.string.extraction_successful), getString(R.string.file_saved_as),
                                separator, resultFilePath));
                MediaScannerConnection.scanFile(getApplicationContext(), new String[]{resultFilePath}, null,
                        new MediaScannerConnection.OnScanCompletedListener() {
                            @Override
                            public void onScanCompleted(String path, Uri uri) {
                                Log.d("Extractor", "Scan is complete");
                            }

                        });

                playButton.setVisibility(View.VISIBLE);
                playButton.setEnabled(true);

                MainActivity.this.resultReady = true;
            } else {
                MainActivity.this.resultReady = false;
                // Code 8 is treated as cancellation: the partial output at resultFilePath is
                // deleted if it exists, and the outcome is only logged.
                if (result == 8) {
                    statusText.setText(R.string.extraction_cancel);
                    // Delete the temp result file
                    File tempFile = new File(resultFilePath);
                    if (tempFile.exists()) {
                        boolean deleted = tempFile.delete();
                        Log.d("Extractor", (deleted ? "Deleted the temp File " : "temp File Deletion Failed"));
                    }
                } else {
                    statusText.setText(R.string.extraction_failed);
                }
                Log.d("Extractor", "Error : " + result);
                playButton.setVisibility(View.INVISIBLE);
                playButton.setEnabled(false);
            }

            // Whatever the outcome, picking, video playback and extraction are re-enabled; the
            // stop button stays visible but was disabled above.
            step1Text.setText(R.string.step1text2);
            step1Text.setVisibility(View.VISIBLE);
            step1Button.setEnabled(true);
            videoPlayButton.setEnabled(true);
            extractButton.setEnabled(true);
            // re-enable the trim view
            if (trimSelection != null) {
                // Unlocks the trim view that the extract button locked.
                trimSelection.view.setEnabled(true);
                trimSelection.view.setViewEnabled(true);
            }
        }

    }
}

/*
 * Drives MainActivity through setup with storage permission granted, denied or first explained,
 * and checks what each answer leads to. When the permission is granted, the save folder is created
 * and a static ready flag is set. A denial only shows a toast. If a rationale is due, a dialog is
 * shown first, and the request is made only from its positive button. One test also runs the
 * activity through repeated pause and resume to destroy.
 */
package com.talvora.audioextractor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Looper;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** Jobs 1, 2 and 11: opening the app, the storage permission, the ad banner's lifecycle. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Order matters: the requested permissions are compared to this array element by element.
     */
    static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    final File saveFolder = new File(Environment.getExternalStorageDirectory(), "fromvideo");

    @Test
    public void opensWithAudioOnlyAndCreatesSaveFolderWhenPermitted() {
        // Granting before setup lets the activity create the save folder during setup, without
        // asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();

        assertEquals(R.id.radioAudioOnly, activity.operationGroup.getCheckedRadioButtonId());
        assertTrue(activity.mediaTrimView.step2Switch != null && activity.adView != null);
        assertTrue(saveFolder.isDirectory());
        assertTrue(MainActivity.storageReady.get());
        // Passes as long as every lifecycle step, including the ad banner's pause, resume and
        // destroy, runs without throwing.
        controller.pause().resume().pause().stop().destroy();
    }

    @Test
    public void permissionAnswerIsActedOn() {
        // Without a grant, setup asks for both permissions and creates no folder yet.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertArrayEquals(STORAGE, shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        assertFalse(saveFolder.exists());

        int denied = PackageManager.PERMISSION_DENIED, granted = PackageManager.PERMISSION_GRANTED;
        // Request code 1. The denied answer only shows the need-permission toast.
        activity.onRequestPermissionsResult(1, STORAGE, new int[]{denied, denied});
        assertEquals(activity.getString(R.string.need_permission), ShadowToast.getTextOfLatestToast());
        assertFalse(saveFolder.exists());

        // The same callback with both permissions granted creates the folder.
        activity.onRequestPermissionsResult(1, STORAGE, new int[]{granted, granted});
        assertTrue(saveFolder.isDirectory());
    }

    @Test
    public void rationaleAfterDenialAsksAgainOnGivePermission() {
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setShouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE, true);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("CANCEL", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
        // No request has been made while the dialog is up.
        assertEquals(null, shadowOf(activity).getLastRequestedPermission());

        // The positive button closes the dialog and only then makes the request.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertArrayEquals(STORAGE, shadowOf(activity).getLastRequestedPermission().requestedPermissions);
    }
}

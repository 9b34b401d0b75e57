/*
 * Drives the avatar flow by feeding fake activity results through Robolectric. A click starts the
 * photo picker, and a picked path starts the system crop action on that file. A cropped bitmap is
 * uploaded and stored as the user's avatar file, and the screen then finishes with RESULT_OK. The
 * second test covers the failure paths. A crop result with no bitmap, and a crop action no app can
 * handle, both give the change_fail toast and leave the avatar unset.
 */
package com.github.melreria.qrscanner.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;

import com.avos.avoscloud.AVFile;
import com.avos.avoscloud.AVQuery;
import com.avos.avoscloud.AVUser;
import com.github.melreria.qrscanner.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import me.iwf.photopicker.PhotoPicker;
import me.iwf.photopicker.PhotoPickerActivity;

@RunWith(RobolectricTestRunner.class)
public class EditAvatarActivityTest {

    @Test
    public void croppedPhotoIsUploadedAndSavedAsAvatar() throws Exception {
        AVUser user = new AVUser();
        user.setUsername("ann@example.com");
        user.setPassword("secret123");
        // signUp leaves the new user signed in, which the screen needs in order to save the
        // avatar.
        user.signUp();
        EditAvatarActivity_ activity = Robolectric.buildActivity(EditAvatarActivity_.class).setup().get();

        activity.findViewById(R.id.btnModifyAvatar).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(PhotoPickerActivity.class.getName(), pick.intent.getComponent().getClassName());
        // The picker returns its choice as a list of paths under PhotoPicker.KEY_SELECTED_PHOTOS,
        // and only the first path is given here.
        Intent picked = new Intent().putStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS,
                new ArrayList<>(Collections.singletonList("/sdcard/DCIM/face.jpg")));
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, picked);

        // The crop request must point at the picked path as a file Uri.
        ShadowActivity.IntentForResult crop = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        assertEquals(Uri.fromFile(new File("/sdcard/DCIM/face.jpg")), crop.intent.getData());
        // The cropped image comes back as a Bitmap in the "data" extra. Its 360 by 360 size
        // matches the thumbnail size asked for below.
        Intent cropped = new Intent().putExtra("data", Bitmap.createBitmap(360, 360, Bitmap.Config.ARGB_8888));
        shadowOf(activity).receiveResult(crop.intent, Activity.RESULT_OK, cropped);
        // Idling runs the upload and save callbacks that were posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle();

        // The user is fetched again from the store with the avatar included, so the check reads
        // the saved state and not the in-memory object.
        AVFile avatar = AVQuery.getQuery(AVUser.class).include("avatar").get(user.getObjectId()).getAVFile("avatar");
        String url = avatar.getThumbnailUrl(false, 360, 360);
        assertTrue(url, url.endsWith("/face.jpg"));
        // The thumbnail URL's path points to a local file, and that file must be non-empty, which
        // proves the bitmap's bytes were written.
        assertTrue(new File(Uri.parse(url).getPath()).length() > 0);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void noCroppedBitmapOrNoCropAppLeavesTheAvatarAndTellsTheUser() throws Exception {
        AVUser user = new AVUser();
        user.setUsername("ann@example.com");
        user.setPassword("secret123");
        user.signUp();
        EditAvatarActivity_ activity = Robolectric.buildActivity(EditAvatarActivity_.class).setup().get();
        Intent picked = new Intent().putStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS,
                new ArrayList<>(Collections.singletonList("/sdcard/DCIM/face.jpg")));

        // Request code 233 makes the activity go on to the crop step, as the crop intent started
        // on the next line shows.
        activity.onActivityResult(233, Activity.RESULT_OK, picked);
        Intent crop = shadowOf(activity).getNextStartedActivityForResult().intent;
        // This result has no "data" bitmap, only an unrelated extra, so there is nothing to
        // upload.
        shadowOf(activity).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("output", "elsewhere"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.change_fail), ShadowToast.getTextOfLatestToast());

        // With activity checking on, Robolectric refuses to start an intent that no installed
        // activity resolves, so the crop action finds no app this time.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // Clearing the toasts ensures the next assertion sees only the toast from the second
        // attempt.
        ShadowToast.reset();
        activity.onActivityResult(233, Activity.RESULT_OK, picked);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.change_fail), ShadowToast.getTextOfLatestToast());
        // Neither failure saved an avatar, so the stored user still has no avatar file.
        assertNull(AVQuery.getQuery(AVUser.class).include("avatar").get(user.getObjectId()).getAVFile("avatar"));
        assertFalse(activity.isFinishing());
    }
}

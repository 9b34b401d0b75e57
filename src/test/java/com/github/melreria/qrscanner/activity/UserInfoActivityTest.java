/*
 * Robolectric tests of the user-info screen over the in-memory LeanCloud store. Setup signs a user
 * up, which also makes it the current user, then builds the activity and drains the main looper.
 * Each test clicks one row and checks the views, the latest dialog, the next started intent, the
 * stored user or the recorded reset requests. idle() after an action runs the callbacks posted to
 * the main looper before anything is asserted.
 */
package com.github.melreria.qrscanner.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.avos.avoscloud.AVFile;
import com.avos.avoscloud.AVQuery;
import com.avos.avoscloud.AVUser;
import com.avos.avoscloud.LocalBackend;
import com.github.melreria.qrscanner.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class UserInfoActivityTest {
    private AVUser user;
    private UserInfoActivity_ activity;

    @Before
    public void signUpAndOpen() throws Exception {
        user = new AVUser();
        user.setUsername("ann@example.com");
        user.setPassword("secret123");
        user.setEmail("ann@example.com");
        user.put("nickname", "Ann");
        user.put("avatar", new AVFile("face.jpg", new byte[]{1, 2, 3}));
        user.signUp();
        activity = Robolectric.buildActivity(UserInfoActivity_.class).setup().get();
        idle();
    }

    private static void idle() {
        // Runs every task queued on the main looper, such as the done callbacks saveInBackground
        // posts there.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private String avatarShown() {
        return activity.imageAvatar.getController().toString();
    }

    @Test
    public void showsNicknameAccountAndAvatar() {
        assertEquals("Ann", text(R.id.textNickname));
        assertEquals("ann@example.com", text(R.id.textAccount));
        // getThumbnailUrl ignores the size here and gives the saved file's url, so this checks
        // that the view was pointed at the signed-up avatar.
        assertTrue(avatarShown().contains(user.getAVFile("avatar").getThumbnailUrl(false, 140, 140)));
    }

    @Test
    public void nicknameEditIsSaved() throws Exception {
        activity.findViewById(R.id.layoutNickname).performClick();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText content = (EditText) dialog.findViewById(R.id.editContent);
        assertEquals("Ann", content.getText().toString());
        content.setText("Annie");
        dialog.findViewById(R.id.btnOk).performClick();
        idle();
        // Re-reading by objectId gives a fresh copy of the stored row, so this proves the nickname
        // reached the store and not only the local object.
        assertEquals("Annie", AVQuery.getQuery(AVUser.class).get(user.getObjectId()).get("nickname"));
        assertEquals("Annie", text(R.id.textNickname));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void logoutSignsOutAndCloses() {
        activity.findViewById(R.id.layoutLogout).performClick();
        idle();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        assertNull(AVUser.getCurrentUser());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void rowsEditAvatarDonateShowAccountAndResetPassword() throws Exception {
        activity.findViewById(R.id.layoutAvatar).performClick();
        Intent edit = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(EditAvatarActivity_.class.getName(), edit.getComponent().getClassName());
        // A new avatar saved by the edit screen is shown once it returns OK.
        AVFile newAvatar = new AVFile("new.jpg", new byte[]{4, 5});
        user.put("avatar", newAvatar);
        // Saving gives newAvatar its url; without it getThumbnailUrl returns null, and
        // contains(null) below throws.
        user.save();
        // Delivers RESULT_OK for the request the avatar row started.
        shadowOf(activity).receiveResult(edit, Activity.RESULT_OK, null);
        idle();
        assertTrue(avatarShown().contains(newAvatar.getThumbnailUrl(false, 140, 140)));

        activity.findViewById(R.id.layoutDonate).performClick();
        assertEquals(DonationActivity_.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        activity.findViewById(R.id.layoutAccount).performClick();
        idle();
        assertEquals("ann@example.com",
                ((MaterialDialog) ShadowDialog.getLatestDialog()).getContentView().getText().toString());

        activity.findViewById(R.id.layoutPassword).performClick();
        // Only e-mails that belong to a stored user are recorded, so this one entry shows the
        // request went out for the account's address.
        assertEquals("[ann@example.com]", LocalBackend.passwordResetRequests().toString());
    }
}

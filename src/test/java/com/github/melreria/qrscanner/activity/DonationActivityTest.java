/*
 * Checks the donation screen in its two states. Signed out, the copy-account button is hidden and
 * a dialog's positive button starts LoginActivity_. Signed in, each payment card puts its account
 * on the clipboard and shows it in the tip. The copy button puts the current username on the
 * clipboard.
 */
package com.github.melreria.qrscanner.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.github.melreria.qrscanner.R;
import com.github.melreria.qrscanner.j.DonationRatioCalculatorTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class DonationActivityTest {

    /**
     * Returns the text of the primary clip's first item. It fails when nothing has been copied
     * yet.
     */
    private static String clipboard(Context context) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        return cm.getPrimaryClip().getItemAt(0).getText().toString();
    }

    @Test
    public void signedOutOffersLogin() {
        // No user is signed in here, so the screen takes its signed-out path.
        DonationActivity_ activity = Robolectric.buildActivity(DonationActivity_.class).setup().get();
        // Idling lets the dialog that the screen posts during startup appear before the test looks
        // for it.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, activity.findViewById(R.id.btnCopyAccount).getVisibility());
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        assertEquals(LoginActivity_.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void cardsCopyTheAccountAndShowTheTipAndTheButtonCopiesTheUsername() throws Exception {
        // The helper signs an account up so that a user is current when the screen opens, and the
        // copy button later copies this username.
        DonationRatioCalculatorTest.signUp("donor@example.com");
        DonationActivity_ activity = Robolectric.buildActivity(DonationActivity_.class).setup().get();
        TextView tip = (TextView) activity.findViewById(R.id.textTips);

        // The tip text is the copied account, a space, and the click_donation_tips string.
        activity.findViewById(R.id.cardAlipay).performClick();
        assertEquals("donate@example.com", clipboard(activity));
        assertEquals(View.VISIBLE, tip.getVisibility());
        assertEquals("donate@example.com " + activity.getString(R.string.click_donation_tips), tip.getText().toString());

        // A second card replaces both the clipboard text and the tip's account, so the tip always
        // shows the last card clicked.
        activity.findViewById(R.id.cardPaypal).performClick();
        assertEquals("feedback@example.com", clipboard(activity));
        assertEquals("feedback@example.com " + activity.getString(R.string.click_donation_tips), tip.getText().toString());

        activity.findViewById(R.id.btnCopyAccount).performClick();
        assertEquals("donor@example.com", clipboard(activity));
    }
}

/*
 * Clicks each of the three feedback buttons in turn and checks that each one starts a SENDTO mail
 * intent. The intents share one mailto address, and each carries its own subject.
 */
package com.github.melreria.qrscanner.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.github.melreria.qrscanner.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HelpActivityTest {

    @Test
    public void eachButtonMailsTheAddressWithItsSubject() {
        HelpActivity_ activity = Robolectric.buildActivity(HelpActivity_.class).setup().get();
        // The buttons and subjects are matched by index, so the two arrays must stay in the same
        // order and have the same length.
        int[] buttons = {R.id.btnFeedbackBug, R.id.btnFeedbackDonation, R.id.btnFeedbackOther};
        String[] subjects = {"[二维码君]问题反馈", "[二维码君]捐赠反馈", "[二维码君]其他建议"};
        for (int i = 0; i < buttons.length; i++) {
            activity.findViewById(buttons[i]).performClick();
            // getNextStartedActivity removes the intent it returns, so each pass of the loop sees
            // only its own button's intent.
            Intent mail = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_SENDTO, mail.getAction());
            assertEquals("mailto:feedback@example.com", mail.getDataString());
            assertEquals(subjects[i], mail.getStringExtra(Intent.EXTRA_SUBJECT));
        }
    }
}

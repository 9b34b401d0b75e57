/*
 * Exercises the registration screen by typing an account and two passwords and pressing the
 * register menu item. It checks that a valid account is signed up with the account as both
 * username and email and that the main screen opens. Each invalid input must show its own toast,
 * leave nobody signed in and start nothing.
 */
package com.github.melreria.qrscanner.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import com.avos.avoscloud.AVUser;
import com.github.melreria.qrscanner.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {

    /**
     * Idling after the click lets the sign-up result posted back to the main thread run before the
     * caller asserts.
     */
    private RegisterActivity_ register(String account, String password, String password2) {
        RegisterActivity_ activity = Robolectric.buildActivity(RegisterActivity_.class).setup().get();
        ((EditText) activity.findViewById(R.id.editAccount)).setText(account);
        ((EditText) activity.findViewById(R.id.editPassword)).setText(password);
        ((EditText) activity.findViewById(R.id.editPassword2)).setText(password2);
        shadowOf(activity).clickMenuItem(R.id.menuRegister);
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void newAccountSignsUpAndOpensMain() {
        RegisterActivity_ activity = register("ann@example.com", "secret123", "secret123");
        AVUser user = AVUser.getCurrentUser();
        assertEquals("ann@example.com", user.getUsername());
        assertEquals("ann@example.com", user.get("email"));
        assertEquals(MainActivity_.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Resetting toasts first makes the latest toast the one from this attempt. The assertion
     * message names the three inputs, so a failure shows which case broke.
     */
    private void assertRejected(String account, String password, String password2, int message) {
        ShadowToast.reset();
        RegisterActivity_ activity = register(account, password, password2);
        assertEquals(account + "/" + password + "/" + password2, activity.getString(message), ShadowToast.getTextOfLatestToast());
        assertNull(AVUser.getCurrentUser());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void invalidRegistrationsShowTheirMessages() throws Exception {
        // The existing account makes the first case a duplicate. Every rejection asserts no
        // current user, so this helper must leave nobody signed in.
        LoginActivityTest.signUp("ann@example.com", "secret123");
        assertRejected("ann@example.com", "secret123", "secret123", R.string.this_account_has_already_register);
        // Each following case changes one field of a valid triple: an account without '@', an
        // empty account, a three-character password, empty passwords, then passwords that differ.
        assertRejected("ann.example.com", "secret123", "secret123", R.string.account_rule);
        assertRejected("", "secret123", "secret123", R.string.account_rule);
        assertRejected("bob@example.com", "abc", "abc", R.string.password_rule);
        assertRejected("bob@example.com", "", "", R.string.password_must_not_empty);
        assertRejected("bob@example.com", "secret123", "secret124", R.string.password_must_same);
    }
}

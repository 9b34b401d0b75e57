/*
 * Tests the login screen against the in-process LeanCloud backend. It checks account and password
 * login, the error messages, the password reset request and the link to registration. It also
 * checks the QQ, Weibo and WeChat sign-ins. Users are signed up through a helper that logs out
 * again, so each test starts with no current user. Each action is a click followed by a
 * main-looper idle, and then the current user, the latest toast and the next started activity are
 * checked.
 */
package com.github.melreria.qrscanner.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.avos.avoscloud.AVQuery;
import com.avos.avoscloud.AVUser;
import com.avos.avoscloud.LocalBackend;
import com.github.melreria.qrscanner.R;
import com.github.melreria.qrscanner.model.lean.UserCounter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    /**
     * The account is also set as the e-mail, which the reset request later relies on. Logging out
     * keeps the screen from starting already signed in.
     */
    static void signUp(String account, String password) throws Exception {
        AVUser user = new AVUser();
        user.setUsername(account);
        user.setPassword(password);
        user.setEmail(account);
        user.signUp();
        AVUser.logOut();
    }

    /**
     * This only fills the two fields. The caller chooses which view to click.
     */
    private LoginActivity_ login(String account, String password) {
        LoginActivity_ activity = Robolectric.buildActivity(LoginActivity_.class).setup().get();
        ((EditText) activity.findViewById(R.id.editAccount)).setText(account);
        ((EditText) activity.findViewById(R.id.editPassword)).setText(password);
        return activity;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Each call removes the intent it returns, so a later call sees only activities started after
     * it.
     */
    private static Intent nextStarted(LoginActivity_ activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void loginWithRegisteredAccountOpensMain() throws Exception {
        signUp("tom@example.com", "secret123");
        LoginActivity_ activity = login("tom@example.com", "secret123");
        activity.findViewById(R.id.btnLogin).performClick();
        idle();
        assertEquals("tom@example.com", AVUser.getCurrentUser().getUsername());
        assertEquals(MainActivity_.class.getName(), nextStarted(activity).getComponent().getClassName());
    }

    private void assertRejected(String account, String password, int message) {
        // Earlier toasts are cleared so that a stale message cannot satisfy the check. The
        // assertion message shows which account and password pair failed.
        ShadowToast.reset();
        LoginActivity_ activity = login(account, password);
        activity.findViewById(R.id.btnLogin).performClick();
        idle();
        assertEquals(account + "/" + password, activity.getString(message), ShadowToast.getTextOfLatestToast());
        assertNull(AVUser.getCurrentUser());
        assertNull(nextStarted(activity));
    }

    @Test
    public void loginErrorsShowTheirMessages() throws Exception {
        signUp("tom@example.com", "secret123");
        assertRejected("tom@example.com", "wrong123", R.string.account_or_password_error);
        assertRejected("", "secret123", R.string.account_must_not_empty);
        assertRejected("tom@example.com", "", R.string.password_must_not_empty);
        // A three-letter password is refused by the password rule before any sign-in, so no user
        // becomes current.
        assertRejected("tom@example.com", "abc", R.string.password_rule);
    }

    @Test
    public void forgotPasswordSendsResetForTypedAccount() throws Exception {
        signUp("tom@example.com", "secret123");
        LoginActivity_ activity = login("", "");
        // With an empty account, the reset is refused with the empty-account toast, and the
        // backend records no request.
        activity.findViewById(R.id.textForgetPassword).performClick();
        idle();
        assertEquals(activity.getString(R.string.account_must_not_empty), ShadowToast.getTextOfLatestToast());
        assertTrue(LocalBackend.passwordResetRequests().isEmpty());

        ((EditText) activity.findViewById(R.id.editAccount)).setText("tom@example.com");
        activity.findViewById(R.id.textForgetPassword).performClick();
        idle();
        // The backend lists each account a reset was asked for, so exactly one request was made,
        // for the typed account.
        assertEquals("[tom@example.com]", LocalBackend.passwordResetRequests().toString());
        assertEquals(activity.getString(R.string.email_is_sent), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void registerViewOpensRegister() {
        LoginActivity_ activity = login("", "");
        activity.findViewById(R.id.menuRegister).performClick();
        assertEquals(RegisterActivity_.class.getName(), nextStarted(activity).getComponent().getClassName());
    }

    @Test
    public void qqSignInCreatesUserOnceThenLogsItIn() throws Exception {
        LoginActivity_ activity = login("", "");
        // The first QQ sign-in creates a user whose username starts with "qq_" and adds one
        // UserCounter. The nickname is the nickname_header string followed by that counter's
        // register count.
        activity.findViewById(R.id.layoutQQLogin).performClick();
        idle();
        AVUser first = AVUser.getCurrentUser();
        assertNotNull(first);
        assertTrue(first.getUsername().startsWith("qq_"));
        List<UserCounter> counters = AVQuery.getQuery(UserCounter.class).find();
        assertEquals(1, counters.size());
        assertEquals(activity.getString(R.string.nickname_header) + counters.get(0).getRegisterCounter(),
                first.get("nickname"));
        assertEquals(MainActivity_.class.getName(), nextStarted(activity).getComponent().getClassName());

        // The second sign-in, from the menu item, logs the same user in again.
        AVUser.logOut();
        // The second sign-in comes from the menu item rather than the layout. It must find the
        // existing user, so the object id matches and no second user with that username is stored.
        shadowOf(activity).clickMenuItem(R.id.menuQQLogin);
        idle();
        assertEquals(first.getObjectId(), AVUser.getCurrentUser().getObjectId());
        assertEquals(1, AVQuery.getQuery(AVUser.class).whereEqualTo("username", first.getUsername()).find().size());
        assertEquals(MainActivity_.class.getName(), nextStarted(activity).getComponent().getClassName());
    }

    @Test
    public void weiboAndWechatSignInLogTheSameUserInAgain() {
        LoginActivity_ activity = login("", "");
        int[] views = {R.id.layoutWeiboLogin, R.id.layoutWechatLogin};
        String[] prefixes = {"sina_", "weixin_"};
        for (int i = 0; i < views.length; i++) {
            ShadowToast.reset();
            activity.findViewById(views[i]).performClick();
            idle();
            // Each provider shows the login_success toast and a username with its own prefix:
            // "sina_" for Weibo and "weixin_" for WeChat.
            assertEquals(activity.getString(R.string.login_success), ShadowToast.getTextOfLatestToast());
            AVUser first = AVUser.getCurrentUser();
            assertTrue(first.getUsername().startsWith(prefixes[i]));
            assertEquals(MainActivity_.class.getName(), nextStarted(activity).getComponent().getClassName());

            AVUser.logOut();
            activity.findViewById(views[i]).performClick();
            idle();
            assertEquals(first.getObjectId(), AVUser.getCurrentUser().getObjectId());
            // Logging out at the end of each pass lets the next provider start signed out.
            AVUser.logOut();
        }
    }
}

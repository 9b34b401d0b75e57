/*
 * Drives the scanner home screen under Robolectric: it grants the camera and storage permissions,
 * builds the activity and feeds synthetic NV21 preview frames through the shadow camera's callback
 * to check that decoding opens the result screen. Other tests drive the torch menu, the pause and
 * resume camera lifecycle, the navigation drawer and the data load for a signed-in user. The
 * donation quota calculator is a process-wide singleton, so every test ends by loading a
 * donation-free user into it.
 */
package com.github.melreria.qrscanner.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Looper;
import android.support.v4.view.GravityCompat;
import android.view.Menu;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.avos.avoscloud.AVUser;
import com.github.melreria.qrscanner.R;
import com.github.melreria.qrscanner.db.dao.RecordManager;
import com.github.melreria.qrscanner.j.DonationRatioCalculator;
import com.github.melreria.qrscanner.model.lean.BaseModel;
import com.github.melreria.qrscanner.model.lean.Donation;
import com.github.melreria.qrscanner.model.lean.SubscriptionRatio;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    // the shadow camera's preview size
    private static final int WIDTH = 640;
    private static final int HEIGHT = 480;

    /**
     * Set by start() so the lifecycle test can pause and resume the same activity it inspects.
     */
    private ActivityController<MainActivity_> controller;

    /**
     * Permissions are granted before the activity is built so its permission check passes and the
     * camera opens during setup(), which runs create, start and resume. The main looper is then
     * drained so work the activity posts during setup has finished before the test looks at it.
     */
    private MainActivity_ start() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        controller = Robolectric.buildActivity(MainActivity_.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    /** The quota calculator is an app singleton: leave it answering the limit for later tests. */
    @After
    public void unloadQuota() throws Exception {
        // signUp leaves this user signed in; with no donations saved for it, loading it makes
        // computeRatio answer the limit again.
        AVUser nobody = new AVUser();
        nobody.setUsername("nobody@example.com");
        nobody.setPassword("secret1");
        nobody.signUp();
        DonationRatioCalculator.getInstance().load(nobody);
    }

    /** A white NV21 preview frame with a QR code of the text at (left, top), size pixels wide. */
    private static byte[] frame(String text, int left, int top, int size) throws Exception {
        // NV21 is a full-size luma plane followed by interleaved chroma at quarter resolution:
        // 640*480 = 307200 luma bytes plus 153600 chroma bytes, 460800 in all.
        byte[] data = new byte[WIDTH * HEIGHT * 3 / 2];
        Arrays.fill(data, 0, WIDTH * HEIGHT, (byte) 255);
        // A chroma value of 128 is neutral, so the frame is grey-free white until code modules are
        // drawn into the luma plane.
        Arrays.fill(data, WIDTH * HEIGHT, data.length, (byte) 128);
        // The writer scales the code to size by size pixels and includes its white quiet zone, so
        // only the true entries need drawing.
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size);
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                if (matrix.get(x, y)) {
                    // Only luma bytes are written, row by row. There is no bounds check, so left +
                    // size must stay within WIDTH and top + size within HEIGHT; otherwise the code
                    // wraps into the next row or indexes past the luma plane.
                    data[(top + y) * WIDTH + left + x] = 0;
                }
            }
        }
        return data;
    }

    @Test
    public void frameWithCodeOpensResultWhichSavesHistory() throws Exception {
        MainActivity_ activity = start();
        String text = "https://example.com/scanned?id=42";
        // At (220, 140) with size 200 the code's centre lands at (320, 240), the centre of the 640
        // by 480 frame.
        shadowOf(activity.camera).invokePreviewCallback(frame(text, 220, 140, 200));

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ResultActivity_.class.getName(), intent.getComponent().getClassName());
        assertEquals(text, intent.getStringExtra("result"));
        // The scanner asks the result screen to save the scan; building that screen with this very
        // intent is what writes the history checked next.
        assertTrue(intent.getBooleanExtra("setRecord", false));
        Robolectric.buildActivity(ResultActivity_.class, intent).setup();
        assertEquals(text, RecordManager.getInstance().getRecords().get(0).getContent());
    }

    @Test
    public void frameWithoutCodeInTheWindowOpensNothing() throws Exception {
        MainActivity_ activity = start();
        // Every byte, luma included, is mid-grey, so this frame carries no code at all.
        byte[] blank = new byte[WIDTH * HEIGHT * 3 / 2];
        Arrays.fill(blank, (byte) 128);
        shadowOf(activity.camera).invokePreviewCallback(blank);
        // a code at the frame's left edge lies outside the crop window
        shadowOf(activity.camera).invokePreviewCallback(frame("outside", 0, 170, 120));
        // Neither the blank frame nor the off-window code may start any screen.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void menuFlashTogglesTheTorch() {
        MainActivity_ activity = start();
        // Each click flips the mode, read back from the live camera's parameters: torch on the
        // first click, off on the second.
        activity.menuFlash.performClick();
        assertEquals(Camera.Parameters.FLASH_MODE_TORCH, activity.camera.getParameters().getFlashMode());
        activity.menuFlash.performClick();
        assertEquals(Camera.Parameters.FLASH_MODE_OFF, activity.camera.getParameters().getFlashMode());
    }

    @Test
    public void pauseReleasesTheCameraAndResumeReopensIt() {
        MainActivity_ activity = start();
        Camera first = activity.camera;
        // Pausing must release the camera and clear the field; resuming must open a fresh Camera
        // object rather than reuse the released one.
        controller.pause();
        assertTrue(shadowOf(first).isReleased());
        assertNull(activity.camera);
        controller.resume();
        assertNotNull(activity.camera);
        assertNotSame(first, activity.camera);
    }

    @Test
    public void drawerOpensEachScreenAndLeadsToLogin() {
        MainActivity_ activity = start();
        // the toolbar's navigation button opens the drawer instead of closing the screen
        for (int i = 0; i < activity.toolbar.getChildCount(); i++) {
            // Any ImageButton child of the toolbar is clicked, which covers the navigation button
            // whatever its index.
            if (activity.toolbar.getChildAt(i) instanceof ImageButton) {
                activity.toolbar.getChildAt(i).performClick();
            }
        }
        // no frames are drawn here: let the drawer's slide settle by hand
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // computeScroll advances the drawer's settling animation after the clock has moved on,
        // since no frame callbacks drive it here.
        activity.drawerLayout.computeScroll();
        assertTrue(activity.drawerLayout.isDrawerVisible(GravityCompat.START));
        assertFalse(activity.isFinishing());

        Menu menu = activity.navigator.getMenu();
        // items and screens are paired by index: each drawer entry must start the screen at the
        // same position.
        int[] items = {R.id.navHistory, R.id.navCollect, R.id.navShare, R.id.navHotShare,
                R.id.navMember, R.id.navHelp};
        Class<?>[] screens = {HistoryActivity_.class, CollectActivity_.class, ShareActivity_.class,
                HotShareActivity_.class, MemberActivity_.class, HelpActivity_.class};
        for (int i = 0; i < items.length; i++) {
            // A flags value of 0 runs the item's action as a tap would.
            menu.performIdentifierAction(items[i], 0);
            assertEquals(screens[i].getName(),
                    shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }

        // signed out, the header is a login entry
        View header = activity.navigator.getHeaderView(0);
        assertEquals(activity.getString(R.string.login),
                ((TextView) header.findViewById(R.id.headerNickname)).getText().toString());
        // With no user signed in, tapping the header starts the login screen.
        header.performClick();
        assertEquals(LoginActivity_.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void loadDataShowsTheUserAndLoadsTheQuota() throws Exception {
        // The user, donations and ratio ranges are saved before start() so the activity's data
        // load finds them.
        AVUser user = new AVUser();
        user.setUsername("reader@example.com");
        user.setPassword("secret1");
        user.put("nickname", "Reader");
        user.signUp();
        // Two donations, 100 and 50, total 150.
        for (double amount : new double[] {100, 50}) {
            Donation donation = new Donation();
            donation.put(BaseModel.FIELD_USER, user);
            donation.put(BaseModel.FIELD_DONATION, amount);
            donation.save();
        }
        // Each row is {startLimit, endLimit, ratio}.
        int[][] ranges = {{0, 100, 2}, {100, 200, 5}};
        for (int[] range : ranges) {
            SubscriptionRatio ratio = new SubscriptionRatio();
            ratio.setStartLimit(range[0]);
            ratio.setEndLimit(range[1]);
            ratio.setRatio(range[2]);
            ratio.save();
        }

        MainActivity_ activity = start();
        // 150 donated falls in [100, 200): ratio 5 instead of the default limit
        assertEquals(5, DonationRatioCalculator.getInstance().computeRatio());
        View header = activity.navigator.getHeaderView(0);
        assertEquals("Reader", ((TextView) header.findViewById(R.id.headerNickname)).getText().toString());
        // For a signed-in user the header tap starts nothing, unlike the signed-out header.
        header.performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void loadDataReportsASignedInUserThatCannotBeFetched() throws Exception {
        AVUser user = new AVUser();
        user.setUsername("gone@example.com");
        user.setPassword("secret1");
        user.signUp();
        // The user stays signed in locally after deletion, so the activity's fetch of it fails and
        // a toast reports the failure.
        user.delete();
        MainActivity_ activity = start();
        assertEquals(activity.getString(R.string.scanner_load_fail), ShadowToast.getTextOfLatestToast());
    }
}

/*
 * Tests the scan result screen: it is opened with an intent carrying the scanned text and a flag
 * for saving local history, and its menu buttons and fill-in dialogs are then driven. Collect and
 * share read the signed-in user and the quota singleton, write Record and Share objects, and are
 * checked back through AVQuery. The share path is followed into the chooser intent, whose PNG is
 * decoded as a QR code. The share sheet is driven through shareToWeb with fake installed packages.
 * A shadow of the WeChat SDK's API class captures outgoing requests so their scene and payload can
 * be checked.
 */
package com.github.melreria.qrscanner.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.avos.avoscloud.AVQuery;
import com.avos.avoscloud.AVUser;
import com.github.melreria.qrscanner.R;
import com.github.melreria.qrscanner.db.dao.RecordManager;
import com.github.melreria.qrscanner.j.DonationRatioCalculator;
import com.github.melreria.qrscanner.model.lean.Record;
import com.github.melreria.qrscanner.model.lean.Share;
import com.github.melreria.qrscanner.query.RecordQuery;
import com.github.melreria.qrscanner.query.ShareQuery;
import com.github.melreria.qrscanner.share.ShareGridAdapter;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.imageio.ImageIO;

/** The result screen: show, copy, browse, collect, share, share links and the share sheet. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ResultScreenTest.ShadowWXApi.class, instrumentedPackages = "com.tencent.mm.opensdk")
public class ResultScreenTest {

    /** Records what the app hands to the WeChat SDK (the WeChat app is not installed here). */
    @Implements(className = "com.tencent.mm.opensdk.openapi.BaseWXApiImplV10")
    public static class ShadowWXApi {
        /**
         * Static and shared by every test, so a test must clear it before counting requests.
         */
        static final List<BaseReq> sent = new ArrayList<>();

        @Implementation
        protected boolean sendReq(BaseReq req) {
            sent.add(req);
            // Reporting success lets the app carry on as if the request had been delivered.
            return true;
        }
    }

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * setRecord decides whether the screen adds the text to the local history. The looper is
     * drained so the screen's posted loads finish before the test continues.
     */
    private ResultActivity_ open(String text, boolean setRecord) {
        Intent intent = new Intent(app, ResultActivity_.class).putExtra("result", text).putExtra("setRecord", setRecord);
        ResultActivity_ activity = Robolectric.buildActivity(ResultActivity_.class, intent).setup().get();
        idle();
        return activity;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private AVUser signIn() throws Exception {
        AVUser user = new AVUser();
        user.setUsername("result@example.com");
        user.setPassword("secret1");
        user.signUp();
        DonationRatioCalculator.getInstance().load(user); // no donations: the quota is LIMIT
        return user;
    }

    /** Clicks a button of the activity, then types the text into the fill-in dialog and presses OK. */
    private static void clickAndFillIn(ResultActivity_ activity, int buttonId, String text) {
        activity.findViewById(buttonId).performClick();
        idle();
        // The fill-in dialog is taken to be the most recent one shown; the second idle lets the
        // save started by OK complete.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.editContent)).setText(text);
        dialog.findViewById(R.id.btnOk).performClick();
        idle();
    }

    private static List<Record> records(AVUser user, int collection) throws Exception {
        // collection is 1 for collected records and 0 for those created by sharing, as the collect
        // and share tests expect.
        return AVQuery.getQuery(Record.class).whereEqualTo("user", user).whereEqualTo("collection", collection).find();
    }

    private static List<Share> shares(AVUser user) throws Exception {
        // include also fetches each share's linked record in the same query.
        return AVQuery.getQuery(Share.class).whereEqualTo("user", user).include("record").find();
    }

    private static String text(ResultActivity_ activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheResultAndKeepsItInTheLocalHistory() {
        ResultActivity_ activity = open("scanned text 1", true);
        assertEquals("scanned text 1", text(activity, R.id.scanResultText));
        assertEquals("scanned text 1", RecordManager.getInstance().getRecords().get(0).getContent());

        // Opened with setRecord false, the text is not added, so the first history entry is still
        // the earlier scan.
        open("not kept", false);
        assertEquals("scanned text 1", RecordManager.getInstance().getRecords().get(0).getContent());
    }

    @Test
    public void copyPutsTheTextOnTheClipboardAndBrowserOpensWebView() {
        ResultActivity_ activity = open("http://example.com/page", false);
        activity.findViewById(R.id.menuCopy).performClick();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("http://example.com/page", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        activity.findViewById(R.id.menuBrowser).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity_.class.getName(), started.getComponent().getClassName());
        // The web view receives the text under the same "result" extra the scanner uses.
        assertEquals("http://example.com/page", started.getStringExtra("result"));
    }

    @Test
    public void collectAndShareSignedOutOpenLogin() {
        // Signed out, both star and share send the user to login instead of showing a dialog.
        AVUser.logOut();
        ResultActivity_ activity = open("text", false);
        activity.findViewById(R.id.menuStar).performClick();
        assertEquals(LoginActivity_.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.menuShare).performClick();
        assertEquals(LoginActivity_.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void collectSavesTheDescribedRecordForTheUser() throws Exception {
        AVUser user = signIn();
        ResultActivity_ activity = open("to collect", false);
        clickAndFillIn(activity, R.id.menuStar, "my note");

        List<Record> collected = records(user, 1);
        assertEquals(1, collected.size());
        // The scanned text becomes the record's scan content and the dialog text its description.
        assertEquals("to collect", collected.get(0).getScanContent());
        assertEquals("my note", collected.get(0).getDescription());
        assertEquals(app.getString(R.string.collect_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareCreatesRecordAndShareAndSendsTheQrImage() throws Exception {
        AVUser user = signIn();
        ResultActivity_ activity = open("to share", false);
        clickAndFillIn(activity, R.id.menuShare, "some words");

        // Sharing creates an uncollected record carrying the typed words, plus a Share pointing at
        // it.
        List<Record> created = records(user, 0);
        assertEquals(1, created.size());
        assertEquals("some words", created.get(0).getDescription());
        List<Share> shares = shares(user);
        assertEquals(1, shares.size());
        assertEquals(created.get(0).getObjectId(), shares.get(0).getRecord().getObjectId());

        // The app wraps an ACTION_SEND intent in a chooser; the typed words go as text and the QR
        // image as a file stream.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("some words", send.getStringExtra(Intent.EXTRA_TEXT));
        Uri image = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The PNG is read straight from the file path in the stream URI and decoded with
        // PURE_BARCODE, which treats the whole image as the code, so a plain code image decodes
        // without locating it.
        BufferedImage png = ImageIO.read(new File(image.getPath()));
        int[] pixels = png.getRGB(0, 0, png.getWidth(), png.getHeight(), null, 0, png.getWidth());
        LuminanceSource source = new RGBLuminanceSource(png.getWidth(), png.getHeight(), pixels);
        // The decoded text must be the share link built from the new share's object id.
        assertEquals("http://codeshare.example/share/" + shares.get(0).getObjectId(),
                new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source)),
                        Collections.singletonMap(DecodeHintType.PURE_BARCODE, true)).getText());
        assertEquals(app.getString(R.string.share_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void collectThenShareOnOneScreenEachSavesWhatItShould() throws Exception {
        AVUser user = signIn();
        ResultActivity_ activity = open("both", false);
        // Both actions on one screen must each save their own record: a collected record described
        // "collected", and an uncollected record described "shared" with one share.
        clickAndFillIn(activity, R.id.menuStar, "collected");
        clickAndFillIn(activity, R.id.menuShare, "shared");

        assertEquals(1, records(user, 1).size());
        assertEquals("collected", records(user, 1).get(0).getDescription());
        assertEquals(1, records(user, 0).size());
        assertEquals("shared", records(user, 0).get(0).getDescription());
        assertEquals(1, shares(user).size());
    }

    @Test
    public void collectAndShareAtTheQuotaSaveNothing() throws Exception {
        AVUser user = signIn();
        // With no donations the quota is the limit.
        int limit = DonationRatioCalculator.getInstance().computeRatio();
        // One record serves as the target of every filler share.
        Record record = RecordQuery.getInstance().createRecord("old", "", 0, user);
        // Fills both quotas exactly: with a limit of 3, this saves 3 records and 3 shares. The
        // check below expects limit collected records, so these saveRecord rows are what fill the
        // collection quota.
        for (int i = 0; i < limit; i++) {
            RecordQuery.getInstance().saveRecord("old " + i, "", 0, user);
            ShareQuery.getInstance().createShare(record, "", user);
        }
        ResultActivity_ activity = open("over quota", false);

        clickAndFillIn(activity, R.id.menuStar, "no room");
        assertEquals(app.getString(R.string.collection_upper_limit), ShadowToast.getTextOfLatestToast());
        // At the quota the collect is refused and the collected count stays at the limit.
        assertEquals(limit, records(user, 1).size());

        clickAndFillIn(activity, R.id.menuShare, "no room");
        assertEquals(app.getString(R.string.share_upper_limit), ShadowToast.getTextOfLatestToast());
        assertEquals(limit, shares(user).size());
        // The refused share starts no chooser either.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void scannedShareLinkShowsTheSharedRecord() throws Exception {
        AVUser user = signIn();
        Record record = RecordQuery.getInstance().createRecord("shared content", "shared description", 0, user);
        Share share = ShareQuery.getInstance().createShare(record, "", user);

        // Opening a link to an existing share shows that share's record content and description
        // instead of the raw link.
        ResultActivity_ activity = open("http://codeshare.example/share/" + share.getObjectId(), false);
        assertEquals("shared content", text(activity, R.id.scanResultText));
        assertEquals("shared description", text(activity, R.id.textDescribe));
    }

    /** Opens the share sheet through shareToWeb and clicks the item with the given name. */
    private static void shareToWebAndPick(ResultActivity_ activity, String name) {
        activity.shareToWeb("codeshare.example/share/abc");
        idle();
        GridView grid = (GridView) ShadowDialog.getLatestDialog().findViewById(R.id.shareGridView);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            // Items are matched by their display name exactly as written. A missing name fails the
            // test with that name instead of clicking the wrong item.
            if (((ShareGridAdapter.ShareItem) grid.getAdapter().getItem(i)).getName().equals(name)) {
                // Position and id are both i; no item view is needed for the click listener.
                grid.performItemClick(null, i, i);
                idle();
                return;
            }
        }
        throw new AssertionError("no share item " + name);
    }

    private void install(String packageName) {
        // Registers a bare package with the shadow package manager so the app's checks for these
        // packages find them installed.
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    @Test
    public void shareSheetCopiesTheLinkAndSharesTheImageToEachPlatform() {
        // The three packages are installed before the screen opens.
        install("com.tencent.mm");
        install("com.sina.weibo");
        install("com.tencent.mobileqq");
        ResultActivity_ activity = open("sheet", false);

        shareToWebAndPick(activity, "复制链接");
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("http://codeshare.example/share/abc", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        ShadowWXApi.sent.clear();
        shareToWebAndPick(activity, "微信");
        shareToWebAndPick(activity, "朋友圈");
        // The two picks must send exactly two requests, the first to a chat session and the second
        // to the timeline.
        assertEquals(2, ShadowWXApi.sent.size());
        SendMessageToWX.Req session = (SendMessageToWX.Req) ShadowWXApi.sent.get(0);
        assertEquals(SendMessageToWX.Req.WXSceneSession, session.scene);
        assertTrue(session.message.mediaObject instanceof WXImageObject);
        // The thumbnail must stay within 32 * 1024 = 32768 bytes.
        assertTrue(session.message.thumbData.length <= 32 * 1024);
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, ((SendMessageToWX.Req) ShadowWXApi.sent.get(1)).scene);

        // Resetting toasts here means the toast checked next can only come from the last pick.
        ShadowToast.reset();
        shareToWebAndPick(activity, "微博");
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
    }
}

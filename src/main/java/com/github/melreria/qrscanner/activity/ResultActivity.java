/*
 * Shows a scanned QR result and lets the user copy it, open it, collect it or share it. init reads
 * the result text and any Record, Share or hot Share handed over through ObjectStore, then picks a
 * mode from them. It fills the text views, and in the background checks whether the text is a
 * share link whose Share should be fetched and shown instead. The mode decides whether collecting
 * is refused and whether sharing reuses an existing Share's link. Collect and share first ask for
 * a description in the options dialog. The confirmed text then runs collectResult or shareResult,
 * each of which checks a per-user limit before saving to the backend.
 */
package com.github.melreria.qrscanner.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.widget.ScrollView;
import android.widget.TextView;

import com.avos.avoscloud.AVUser;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.github.melreria.qrscanner.R;
import com.github.melreria.qrscanner.query.RecordQuery;
import com.github.melreria.qrscanner.query.ShareQuery;
import com.github.melreria.qrscanner.db.dao.RecordManager;
import com.github.melreria.qrscanner.model.lean.Record;
import com.github.melreria.qrscanner.model.lean.Share;
import com.github.melreria.qrscanner.share.ShareManager;
import com.github.melreria.qrscanner.j.DateFormatter;
import com.github.melreria.qrscanner.j.DonationRatioCalculator;
import com.github.melreria.qrscanner.j.ObjectStore;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

import net.glxn.qrgen.android.QRCode;

import java.util.regex.Pattern;

@EActivity(R.layout.activity_result)
public class ResultActivity extends BaseActivity {

    /**
     * No record or share came with the result
     */
    private static final int MODE_NONE = 0;
    /**
     * The result came with a record
     */
    private static final int MODE_RECORD = 1;
    /**
     * The result came with a share
     */
    private static final int MODE_SHARE = 2;
    /**
     * The result came with a hot share
     */
    private static final int MODE_HOT_SHARE = 3;

    @ViewById
    Toolbar toolbar;
    @ViewById
    ScrollView scrollView;
    @ViewById
    TextView contentText;
    @ViewById
    TextView descriptionText;
    @ViewById
    FloatingActionMenu actionMenu;
    @ViewById
    FloatingActionButton fabPrimary;
    @ViewById
    FloatingActionButton fabSecondary;

    /**
     * Raw scanned text; readIntent overwrites it with the "result" extra, which is null when that
     * extra is absent.
     */
    private String resultText = "";
    /**
     * One of the MODE_ constants; it is set once in readIntent and read by collect and share.
     */
    private int mode;
    private Record record = null;
    private Share share = null;
    private Share hotShare = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @AfterViews
    public void init() {
        // readIntent must run first, because showResult and parseShareUrl below read resultText,
        // record and share, which it fills.
        readIntent();
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(getString(R.string.scan_result));
        showResult(resultText, record, share);
        // Runs in the background; it only changes the screen if resultText turns out to be a share
        // link that resolves to a Share.
        parseShareUrl(resultText);
        actionMenu.setClosedOnTouchOutside(true);
        // Opens the action menu after a short delay, so the user sees the available actions.
        expandMenu();
        ShareManager.getInstance().checkInstalledPlatforms(this);
    }

    @UiThread
    public void showResult(String text, Record record, Share share) {
        // Empty values never clear a view, so text already shown stays. A Share's record is
        // applied last and overrides both the plain text and the Record's description. For
        // example, with text "abc" and a Share whose scan content is "xyz", contentText ends as
        // "xyz".
        if (!TextUtils.isEmpty(text)) {
            contentText.setText(text);
        }
        if (record != null && !TextUtils.isEmpty(record.getDescription())) {
            descriptionText.setText(record.getDescription());
        }
        if (share != null && share.getRecord() != null) {
            if (!TextUtils.isEmpty(share.getRecord().getDescription())) {
                descriptionText.setText(share.getRecord().getDescription());
            }
            if (!TextUtils.isEmpty(share.getRecord().getScanContent())) {
                contentText.setText(share.getRecord().getScanContent());
            }
        }
    }

    @Background
    public void parseShareUrl(String url) {
        if (DateFormatter.isUrl(url)
                && (url.startsWith("codeshare.example/share")
                || url.startsWith("http://codeshare.example/share")
                || url.startsWith("https://codeshare.example/share"))) {
            String shareId = null;
            String[] segments = url.split("/");
            // the share id is the segment after "share"
            for (int i = 0; i < segments.length; i++) {
                if (segments[i].equals("share") && i + 1 < segments.length) {
                    shareId = segments[i + 1];
                    break;
                }
            }
            if (shareId == null) {
                return;
            }
            // The loading dialog is not cancelable, so it stays until dismissLoadingDialog below,
            // which runs whether or not a Share was found.
            showLoadingDialog(getString(R.string.tip), getString(R.string.parsing), false, false);
            Share share = ShareQuery.getInstance().findShareById(shareId);
            if (share != null && share.getRecord() != null) {
                // A null scan content is turned into "" so showResult leaves the current text in
                // place.
                showResult(TextUtils.isEmpty(share.getRecord().getScanContent()) ? "" : share.getRecord().getScanContent(),
                        share.getRecord(), share);
            }
            dismissLoadingDialog();
        }
    }

    @UiThread(delay = 500)
    public void expandMenu() {
        actionMenu.open(true);
    }

    private void readIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            resultText = intent.getStringExtra("result");
            boolean saveRecord = intent.getBooleanExtra("setRecord", false);
            String id = intent.getStringExtra("record");
            // Each handed-over object is looked up by the id carried in the extra and then removed
            // from ObjectStore. Each one can therefore be read only once, and later reads return
            // null.
            record = (Record) ObjectStore.getInstance().get(id);
            ObjectStore.getInstance().remove(id);
            id = intent.getStringExtra("share");
            share = (Share) ObjectStore.getInstance().get(id);
            ObjectStore.getInstance().remove(id);
            id = intent.getStringExtra("hotShare");
            hotShare = (Share) ObjectStore.getInstance().get(id);
            ObjectStore.getInstance().remove(id);
            // decide the mode
            mode = MODE_NONE;
            if (record != null) {
                mode = MODE_RECORD;
            } else if (share != null) {
                mode = MODE_SHARE;
            } else if (hotShare != null) {
                mode = MODE_HOT_SHARE;
            }
            // save result in record
            if (saveRecord) {
                // Only when the caller set "setRecord"; the raw result text is stored through
                // RecordManager.
                RecordManager.getInstance().saveRecord(resultText);
            }
        }
    }

    @Click
    public void openWebView() {
        Intent intent = new Intent(this, WebViewActivity_.class);
        // The target activity receives the raw scanned text, not a link built from it.
        intent.putExtra("result", resultText);
        startActivity(intent);
    }

    @Click
    public void copyResult() {
        DateFormatter.copyToClipboard(resultText);
    }

    @Click
    public void collect() {
        AVUser user = AVUser.getCurrentUser();
        if (user == null) {
            startActivity(new Intent(this, LoginActivity_.class));
        } else if (mode == MODE_RECORD) {
            showToast(getString(R.string.already_collect));
        } else {
            showOptionsDialog(getString(R.string.add_describe), "", 0, new ResultCollectCancelListener(this), new CollectCallback(this, user));
        }
    }

    @Click
    public void share() {
        AVUser user = AVUser.getCurrentUser();
        if (user == null) {
            startActivity(new Intent(this, LoginActivity_.class));
        } else if (mode == MODE_SHARE) {
            shareQrCode("codeshare.example/share/" + share.getObjectId(), share.getRecord().getDescription());
        } else {
            showOptionsDialog(getString(R.string.say_some_words), "", 0, new ResultShareCancelListener(this), new ShareCallback(this, user));
        }
    }

    @UiThread
    public void shareToWeb(String url) {
        url = "http://" + url;
        String path = DateFormatter.saveBitmap(QRCode.from(resultText).bitmap());
        if (path != null) {
            ShareManager.getInstance().showShareDialog(this, url, path);
        }
    }

    @UiThread
    public void shareQrCode(String url, String description) {
        // Here the QR image encodes the prefixed share link. The saved image path is passed to
        // DateFormatter.shareLink together with the description; a null path shares nothing.
        url = "http://" + url;
        String path = DateFormatter.saveBitmap(QRCode.from(url).bitmap());
        if (path != null) {
            DateFormatter.shareLink(this, "分享", "二维码君", description, path);
        }
    }

    @Background
    public void collectResult(AVUser user, String describe) {
        // The limit comes from DonationRatioCalculator. For example, if computeRatio returns 10
        // and the current user already has 10 collected records, the limit toast is shown and
        // nothing is saved. The count uses the current user, while the save below uses the user
        // captured when the dialog opened.
        if (RecordQuery.getInstance().countCollectedRecords(AVUser.getCurrentUser()) >= DonationRatioCalculator.getInstance().computeRatio()) {
            showToast(getString(R.string.collection_upper_limit));
        } else {
            // save record
            boolean isLink = false;
            if (DateFormatter.isUrl(resultText)) {
                isLink = true;
            }
            // The type argument is 1 when resultText looks like a URL and 0 otherwise; the toast
            // reports whether the backend save succeeded.
            if (RecordQuery.getInstance().saveRecord(resultText, describe, isLink ? 1 : 0, user)) {
                showToast(getString(R.string.collect_success));
            } else {
                showToast(getString(R.string.collect_fail));
            }
        }
    }

    @Background
    public void shareResult(AVUser user, String describe) {
        // Same limit rule as collectResult, but counted over the user's shares instead of
        // collected records.
        if (ShareQuery.getInstance().countShares(AVUser.getCurrentUser()) >= DonationRatioCalculator.getInstance().computeRatio()) {
            showToast(getString(R.string.share_upper_limit));
        } else {
            // save record
            boolean isLink = false;
            if (DateFormatter.isUrl(resultText)) {
                isLink = true;
            }
            // The record's content is the text currently displayed, which may be a fetched Share's
            // scan content rather than resultText. The link flag, however, is still computed from
            // resultText.
            Record record = RecordQuery.getInstance().createRecord(contentText.getText().toString(), describe, isLink ? 1 : 0, user);
            if (record == null) {
                showToast(getString(R.string.share_fail));
            } else {
                // save share
                Share share = ShareQuery.getInstance().createShare(record, "", user);
                if (share != null) {
                    // On success, the new Share's link is shared as a QR image with the entered
                    // description.
                    shareQrCode("codeshare.example/share/" + share.getObjectId(), describe);
                    showToast(getString(R.string.share_success));
                } else {
                    showToast(getString(R.string.share_fail));
                }
            }
        }
    }

    public static boolean isUrl(String content) {
        return matchesPattern("(@)?(href=')?(HREF=')?(HREF=\")?(href=\")?(http://)?[a-zA-Z_0-9\\-]+(\\.\\w[a-zA-Z_0-9\\-]+)+(/[#&\\n\\-=?\\+\\%/\\.\\w]+)?",
                content);
    }

    private static boolean matchesPattern(String pattern, String input) {
        // The pattern is compiled on every call.
        return Pattern.compile(pattern).matcher(input).matches();
    }
}

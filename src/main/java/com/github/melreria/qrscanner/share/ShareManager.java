/*
 * Process-wide share coordinator: the singleton asks the share SDK which social apps are
 * installed, builds the list of share targets from that, shows those targets as a grid in a
 * dialog, and performs the share picked there. checkInstalledPlatforms must run before
 * showShareDialog, because it builds the shareItems list that the dialog's adapter and click
 * listener read. The dialog field is shared with the two click listeners, which dismiss it. Image
 * shares to the weibo, QQ and QZone targets go through ShareAction with a toast-showing result
 * listener, while the two WeChat targets go through separate sharers.
 */
package com.github.melreria.qrscanner.share;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.github.melreria.qrscanner.R;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.io.File;
import java.util.ArrayList;

public class ShareManager {
    /**
     * Created lazily on the first getInstance call and then reused.
     */
    private static ShareManager instance = null;
    /**
     * One listener serves every ShareAction built here.
     */
    private UMShareListener shareListener = new ShareResultListener(this);
    /**
     * Package-visible so both click listeners can reach it; null until the first dialog is shown.
     */
    MaterialDialog dialog;
    private GridView gridView;
    private View shareView;

    private boolean weixinInstalled;
    private boolean qqInstalled;
    private boolean sinaInstalled;

    /**
     * Null until checkInstalledPlatforms runs; package-visible so ShareItemClickListener can
     * resolve a clicked position.
     */
    ArrayList<ShareGridAdapter.ShareItem> shareItems;
    private ShareGridAdapter adapter;

    public static ShareManager getInstance() {
        if (instance == null) {
            instance = new ShareManager();
        }
        return instance;
    }

    public boolean isWeixinInstalled() {
        return weixinInstalled;
    }

    public boolean isQqInstalled() {
        return qqInstalled;
    }

    public boolean isSinaInstalled() {
        return sinaInstalled;
    }

    /**
     * Flags are only ever set to true here, so a platform found once stays listed on later calls,
     * and a null api leaves all three as they were. The item list is rebuilt from the flags at the
     * end of every call.
     */
    public void checkInstalledPlatforms(Activity activity) {
        UMShareAPI api = UMShareAPI.get(activity);
        if (api != null && api.isInstall(activity, SHARE_MEDIA.WEIXIN)) {
            weixinInstalled = true;
        }
        if (api != null && api.isInstall(activity, SHARE_MEDIA.SINA)) {
            sinaInstalled = true;
        }
        if (api != null && api.isInstall(activity, SHARE_MEDIA.QQ)) {
            qqInstalled = true;
        }
        buildShareItems();
    }

    /**
     * Insertion order is grid order: the WeChat pair, weibo, the QQ pair, then the copy-link item,
     * which is always added, so the list is never empty. Example: with only QQ installed the grid
     * holds three items.
     */
    private void buildShareItems() {
        shareItems = new ArrayList<>();
        if (weixinInstalled) {
            ShareGridAdapter.ShareItem wechat = new ShareGridAdapter.ShareItem("微信", R.drawable.icon_share_wechat);
            ShareGridAdapter.ShareItem circle = new ShareGridAdapter.ShareItem("朋友圈", R.drawable.icon_share_circle);
            shareItems.add(wechat);
            shareItems.add(circle);
        }
        if (sinaInstalled) {
            ShareGridAdapter.ShareItem weibo = new ShareGridAdapter.ShareItem("微博", R.drawable.icon_share_weibo);
            shareItems.add(weibo);
        }
        if (qqInstalled) {
            ShareGridAdapter.ShareItem qq = new ShareGridAdapter.ShareItem("QQ", R.drawable.icon_share_qq);
            ShareGridAdapter.ShareItem qzone = new ShareGridAdapter.ShareItem("QQ空间", R.drawable.icon_share_qzone);
            shareItems.add(qq);
            shareItems.add(qzone);
        }
        ShareGridAdapter.ShareItem link = new ShareGridAdapter.ShareItem("复制链接", R.drawable.icon_share_link);
        shareItems.add(link);

    }

    // Platform Configurations hard code
    public static void configPlatforms() {
        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
        PlatformConfig.setSinaWeibo("YOUR_SINA_APP_KEY", "YOUR_SINA_APP_SECRET");
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
    }

    /**
     * Has to be called from the host activity's onActivityResult so the share SDK receives the
     * result.
     */
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        UMShareAPI.get(activity).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Each call builds a new view and dialog and replaces the stored dialog that the listeners
     * dismiss. link is the text to copy; imagePath is passed on to shareImage.
     */
    public void showShareDialog(Activity activity, String link, String imagePath) {
        // A fresh view and adapter each time; the adapter holds the current shareItems list
        // itself, not a copy.
        shareView = LayoutInflater.from(activity).inflate(R.layout.share, null);
        gridView = (GridView) shareView.findViewById(R.id.shareGridView);
        adapter = new ShareGridAdapter(activity, shareItems);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new ShareItemClickListener(this, activity, link, imagePath));
        shareView.findViewById(R.id.shareCancelBtn).setOnClickListener(new CancelClickListener(this));
        dialog = new MaterialDialog.Builder(activity)
                .customView(shareView, false)
                .show();
    }

    /**
     * A null platform is the copy-link item, and link goes to the clipboard. Any other platform
     * shares the image at imagePath.
     */
    public void shareLink(Activity activity, SHARE_MEDIA platform,
                          String link, String imagePath) {
        if (platform == null) {
            // The ClipData label is null; only the link text is stored.
            ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setPrimaryClip(ClipData.newPlainText(null, link));
            Toast.makeText(activity, "链接已复制到剪切板", Toast.LENGTH_SHORT).show();
        } else {
            shareImage(activity, platform, imagePath);
        }
    }

    /**
     * Starts the SDK's OAuth flow for the platform; the outcome goes to the given listener, not to
     * shareListener.
     */
    public void authorize(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        UMShareAPI.get(activity).doOauthVerify(activity, platform, listener);
    }

    /**
     * Does nothing when the path is empty or names no existing file. The bitmap is decoded before
     * branching, though the WeChat branches pass on only the path and decode the file again.
     */
    public void shareImage(Activity activity, SHARE_MEDIA platform, String path) {
        if (!TextUtils.isEmpty(path) && new File(path).exists()) {
            UMImage image = new UMImage(activity, BitmapFactory.decodeFile(path));
            // Only the weibo branch adds the share_content text to the image.
            if (platform == SHARE_MEDIA.SINA) {
                new ShareAction(activity)
                        .setPlatform(platform)
                        .setCallback(shareListener)
                        .withMedia(image)
                        .withText(activity.getString(R.string.share_content))
                        .share();
            } else if (platform == SHARE_MEDIA.WEIXIN) {
                // WeChat shares bypass shareListener, so no result toast appears, and the boolean
                // result is not checked.
                new WeChatSessionSharer().sendImage(activity, path);
            } else if (platform == SHARE_MEDIA.WEIXIN_CIRCLE) {
                new WeChatTimelineSharer().sendImage(activity, path);
            } else {
                // for QQ, QZone
                new ShareAction(activity)
                        .setPlatform(platform)
                        .setCallback(shareListener)
                        .withMedia(image)
                        .share();
            }
        }
    }

    /**
     * Shares a titled web link with a thumbnail decoded from the given drawable resource,
     * reporting through shareListener.
     */
    public void shareWebLink(Activity activity, SHARE_MEDIA platform, String title,
                             String content, String linkUrl, int thumbResId) {
        UMImage image = new UMImage(activity, BitmapFactory.decodeResource(activity.getResources(), thumbResId));

        new ShareAction(activity)
                .setPlatform(platform)
                .setCallback(shareListener)
                .withTitle(title)
                .withText(content)
                .withMedia(image)
                .withTargetUrl(linkUrl)
                .share();
    }
}

/*
 * Sends an image file to the WeChat timeline the same way the session sharer does, except that the
 * thumbnail width cap is 100 pixels and the request scene is WXSceneTimeline. It returns false
 * without sending when the path is empty or the file does not decode, and true once the request is
 * passed to the SDK.
 */
package com.github.melreria.qrscanner.share;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;

/**
 * Sharer for WeChat Timeline.
 */
public class WeChatTimelineSharer implements ImageSharer {
    /**
     * Thumbnail width cap in pixels.
     */
    private static final int THUMBNAIL_SIZE = 100;

    @Override
    public boolean sendImage(Context context, String path) {
        // An empty path, or a file that decodes to no image, returns false.
        if (TextUtils.isEmpty(path)) {
            return false;
        }

        Bitmap image = BitmapFactory.decodeFile(path);
        if (image == null) {
            return false;
        }
        WXImageObject imageObject = new WXImageObject(image);
        // wechat_timeline
        WXMediaMessage mediaMessage = new WXMediaMessage(imageObject);

        int newWidth = 0;
        int newHeight = 0;
        // Narrower images keep their size; others scale to width 100 with the ratio kept, e.g.
        // 1000x500 gives ratio 0.1 and a 100x50 thumbnail.
        if (image.getWidth() < THUMBNAIL_SIZE) {
            newWidth = image.getWidth();
            newHeight = image.getHeight();
        } else {
            float widthRatio = (float) THUMBNAIL_SIZE / image.getWidth();
            newHeight = (int) (widthRatio * image.getHeight());
            newWidth = THUMBNAIL_SIZE;
        }

        image = Bitmap.createScaledBitmap(image, newWidth, newHeight, true);
        int quality = 100;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        // Quality drops by 10 per pass until the JPEG is at most 32768 bytes; reset discards the
        // previous attempt before recompressing.
        while (baos.toByteArray().length > 32 * 1024) {
            quality -= 10;
            baos.reset();
            image.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        }
        mediaMessage.thumbData = baos.toByteArray();
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("img");
        req.message = mediaMessage;
        // Session, WXSceneSession;  Timeline, WXSceneTimeline;  Favorite, WXSceneFavorite
        req.scene = SendMessageToWX.Req.WXSceneTimeline;
        // A new API object is created on each call, and the result of sendReq is not checked.
        IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WEIXIN_APP_ID");
        api.sendReq(req);
        return true;
    }

    /**
     * The type plus the current milliseconds, or the milliseconds alone when type is null.
     */
    private String buildTransaction(String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }
}

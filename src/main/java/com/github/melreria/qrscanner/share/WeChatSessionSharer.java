/*
 * Sends an image file to a WeChat chat through the WeChat open SDK: it decodes the file, attaches
 * the full bitmap as the message image, and adds a scaled JPEG thumbnail kept to at most 32 KB by
 * lowering its quality. It returns false without sending when the path is empty or the file does
 * not decode, and true once the request is handed to the SDK.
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
 * Sharer for WeChat Session, e.g., a friend or a group.
 */
public class WeChatSessionSharer implements ImageSharer {
    /**
     * Thumbnail width cap in pixels; narrower images keep their size.
     */
    private static final int MAX_SIZE = 400;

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
        WXImageObject wxImageObject = new WXImageObject(image);
        // session
        WXMediaMessage mediaMessage = new WXMediaMessage(wxImageObject);

        int newWidth = MAX_SIZE;
        int newHeight = 0;
        // A width at or above the cap scales to exactly MAX_SIZE with the aspect ratio kept: an
        // 800x600 image gives ratio 0.5 and a 400x300 thumbnail.
        if (image.getWidth() < MAX_SIZE) {
            newWidth = image.getWidth();
            newHeight = image.getHeight();
        } else {
            float widthRatio = (float) MAX_SIZE / image.getWidth();
            newHeight = (int) (widthRatio * image.getHeight());
        }

        image = Bitmap.createScaledBitmap(image, newWidth, newHeight, true);
        int quality = 100;
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, quality, byteArrayOutputStream);
        // Each pass lowers JPEG quality by 10 and recompresses after reset, so the stream holds
        // only the latest attempt; 32 * 1024 is 32768 bytes.
        while (byteArrayOutputStream.toByteArray().length > 32 * 1024) {
            quality -= 10;
            byteArrayOutputStream.reset();
            image.compress(Bitmap.CompressFormat.JPEG, quality, byteArrayOutputStream);
        }
        mediaMessage.thumbData = byteArrayOutputStream.toByteArray();
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("img");
        req.message = mediaMessage;
        // Session, WXSceneSession;  Timeline, WXSceneTimeline;  Favorite, WXSceneFavorite
        req.scene = SendMessageToWX.Req.WXSceneSession;
        IWXAPI wxApi = WXAPIFactory.createWXAPI(context, "YOUR_WEIXIN_APP_ID");
        wxApi.sendReq(req);
        return true;
    }

    /**
     * Tags the request with the type followed by the current time in milliseconds, or the time
     * alone when type is null.
     */
    private String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }
}

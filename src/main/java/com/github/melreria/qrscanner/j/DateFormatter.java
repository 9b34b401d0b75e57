/*
 * Static helpers that screens and adapters call directly: row dates, URL checks, toasts, clipboard
 * copy, bitmap saving, share and mail intents, a drawable Uri and download enqueueing. Most reach
 * the app through QRApplication.getAppContext, so they need no Context argument. Toasts always go
 * through show, which posts to the main looper; copyToClipboard ends with such a toast.
 */
package com.github.melreria.qrscanner.j;

import android.app.DownloadManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.webkit.URLUtil;
import android.widget.Toast;

import com.github.melreria.qrscanner.QRApplication;
import com.github.melreria.qrscanner.activity.ResultActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The app's small static helpers: dates, toasts, clipboard, files, share and mail intents.
 */
public class DateFormatter {

    /**
     * Date and time of a list row.
     */
    public static String format(Date date) {
        // Makes a new formatter on each call, so callers on different threads share none. The
        // pattern uses a 24-hour clock, minute precision and the default locale.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(date);
    }

    public static boolean isUrl(String content) {
        // Delegates to ResultActivity.isUrl, so both places use the same rule.
        return ResultActivity.isUrl(content);
    }

    /**
     * Shows a short toast. Posted to the main looper, so any thread may call it.
     */
    public static void show(final String text) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(QRApplication.getAppContext(), text, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public static void toast(String text) {
        show(text);
    }

    public static void copyToClipboard(String text) {
        ClipboardManager clipboard = (ClipboardManager) QRApplication.getAppContext()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip holds the plain text with a null label, and a fixed toast then confirms through
        // show.
        clipboard.setPrimaryClip(ClipData.newPlainText(null, text));
        show("已复制到剪切板");
    }

    public static void copyText(String text) {
        copyToClipboard(text);
    }

    /**
     * Writes the bitmap as a PNG into the app's external cache folder (or its cache folder when no
     * external storage is mounted) and returns the file's path, or null when it cannot be written.
     */
    public static String saveBitmap(Bitmap bitmap) {
        Context context = QRApplication.getAppContext();
        // getExternalCacheDir returns null when external storage is not available, and then the
        // internal cache dir is used.
        File dir = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        // The name is fixed, so each call overwrites the image written by the previous one.
        File file = new File(dir, "qrcode.png");
        try {
            FileOutputStream out = new FileOutputStream(file);
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
            return file.getAbsolutePath();
        } catch (IOException e) {
            // Any write failure ends in null, so callers must check the path before using it.
            return null;
        }
    }

    /**
     * Sends the image at imagePath with the subject and text through the system share chooser.
     */
    public static void shareLink(Context context, String title, String subject, String text, String imagePath) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(imagePath)));
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        // createChooser shows the system picker with the given title, even when a default app
        // exists.
        context.startActivity(Intent.createChooser(intent, title));
    }

    /**
     * A Fresco "res://" Uri of a drawable of this app.
     */
    public static Uri resourceUri(Context context, int resId) {
        return new Uri.Builder().scheme("res").authority(context.getPackageName())
                .path(String.valueOf(resId)).build();
    }

    /**
     * Downloads the url into the public Download folder with the DownloadManager and keeps the
     * download's reference in DownloadPrefs.
     */
    public static void saveToPhone(Context context, String url) {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // guessFileName builds the file name from the url, and the file is saved in the shared
        // Downloads folder.
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS,
                URLUtil.guessFileName(url, null, null));
        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadPrefs.getInstance().setLastReference(manager.enqueue(request));
    }

    public static void sendEmail(Context context, String to, String subject, String body) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + to));
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, body);
        context.startActivity(intent);
    }
}

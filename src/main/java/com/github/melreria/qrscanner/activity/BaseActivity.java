/*
 * Gives the app's activities shared UI helpers: one field for the message or confirm dialog, a
 * loading dialog and an options dialog that are each built once and reused, long toasts,
 * home-button handling and analytics calls on resume and pause. The dialog and toast methods are
 * marked @UiThread. The subclasses shown override them to post each call to the main thread, then
 * reach these bodies through their super methods.
 */
package com.github.melreria.qrscanner.activity;

import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.github.melreria.qrscanner.QRApplication;
import com.github.melreria.qrscanner.R;
import com.github.melreria.qrscanner.i.FillInDialog;

import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;

@EActivity
public class BaseActivity extends android.support.v7.app.AppCompatActivity {
    /**
     * Holds whichever message or confirm dialog was built last, so hideMessageDialog can reach
     * only that one.
     */
    private MaterialDialog messageDialog;
    /**
     * Created on the first showLoadingDialog call and kept for the life of the activity.
     */
    private MaterialDialog loadingDialog;
    /**
     * Created on the first showOptionsDialog call and reused; every call resets its listeners,
     * index and texts.
     */
    private FillInDialog optionsDialog;

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The home button closes the activity, but the item still goes to super and super's result
        // is returned, so true is not forced here.
        if (menuItem.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @UiThread
    public void showConfirmDialog(String title, String message, String positiveTitle, String negativeTitle, MaterialDialog.SingleButtonCallback callback) {
        // Confirm and message dialogs share one field. Each confirm call builds its own dialog, so
        // its buttons and callback take effect.
        messageDialog = new MaterialDialog.Builder(this)
                .negativeColor(getResources().getColor(R.color.grey))
                .positiveColor(getResources().getColor(R.color.primary))
                .onPositive(callback)
                .positiveText(positiveTitle)
                .negativeText(negativeTitle)
                .title(title)
                .content(message)
                .build();
        messageDialog.show();
    }

    @UiThread
    public void showMessageDialog(String title, String message, String positiveTitle) {
        // Built on each call too, so a confirm dialog left in the shared field never lends it its callback.
        messageDialog = new MaterialDialog.Builder(this)
                .positiveColor(getResources().getColor(R.color.primary))
                .positiveText(positiveTitle)
                .title(title)
                .content(message)
                .build();
        messageDialog.show();
    }

    @UiThread
    public void hideMessageDialog() {
        if (messageDialog != null) {
            // dismiss(): each show call builds a new dialog.
            messageDialog.dismiss();
        }
    }

    @UiThread
    public void showLoadingDialog(String title, String message, boolean cancelable, boolean canceledOnTouchOutside) {
        // Only the first call's title, message and cancel flags are used. Later calls show the
        // same dialog again unchanged: a second call with another message still shows the first
        // message.
        if (loadingDialog == null) {
            loadingDialog = new MaterialDialog.Builder(this)
                    .title(title)
                    .content(message)
                    .progress(true, 0)
                    .widgetColorRes(R.color.primary)
                    .build();
            loadingDialog.setCancelable(cancelable);
            loadingDialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
            loadingDialog.show();
        } else {
            loadingDialog.show();
        }
    }

    @UiThread
    public void showOptionsDialog(String title, String message, int position,
                                  View.OnClickListener clickListener, FillInDialog.FillInListener callback) {
        if (optionsDialog == null) {
            optionsDialog = new FillInDialog(this);
        }
        // The dialog is built once; each call sets its own listener, callback, position and texts.
        optionsDialog.setOkListener(callback);
        optionsDialog.setCancelListener(clickListener);
        optionsDialog.setIndex(position);
        optionsDialog.show(title, message);
    }

    @UiThread
    public void dismissOptionsDialog() {
        if (optionsDialog != null) {
            optionsDialog.dismiss();
        }
    }

    @UiThread
    public void dismissLoadingDialog() {
        // The isShowing check turns a repeated dismiss into a no-op. Null means the loading dialog
        // was never shown.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reports the resume to the analytics agent after super has run. It is paired with the
        // call in onPause.
        com.umeng.analytics.MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        com.umeng.analytics.MobclickAgent.onPause(this);
    }

    @UiThread
    public void showToast(String info) {
        // TextUtils.isEmpty is true for both null and "", so neither shows a toast. The toast gets
        // the application context, not this activity.
        if (!TextUtils.isEmpty(info)) {
            Toast.makeText(QRApplication.getAppContext(), info, Toast.LENGTH_LONG).show();
        }
    }
}

package com.github.melreria.qrscanner.activity;

import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import com.afollestad.materialdialogs.n;
import com.github.melreria.qrscanner.QRApplication;
import com.github.melreria.qrscanner.R;
import com.github.melreria.qrscanner.i.FillInDialog;

import org.a.a.bo;

@org.a.a.m
public class BaseActivity extends android.support.v7.app.q {
    private n messageDialog;
    private n loadingDialog;
    private FillInDialog optionsDialog;

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Home finishes the screen, but the item is still passed to super.
        if (menuItem.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @bo
    public void showConfirmDialog(String title, String message, String positiveTitle, String negativeTitle, com.afollestad.materialdialogs.n.j callback) {
        // Confirm and message dialogs share one field. Whichever is built first keeps its buttons
        // and callback, and later calls change only the title and message.
        if (messageDialog == null) {
            messageDialog = new com.afollestad.materialdialogs.n.a_2(this)
                    .A(getResources().getColor(R.color.grey))
                    .w(getResources().getColor(R.color.primary))
                    .a(callback)
                    .c(positiveTitle)
                    .e(negativeTitle)
                    .a((CharSequence) title)
                    .b(message)
                    .h();
        } else {
            messageDialog.setTitle(title);
            messageDialog.a((CharSequence) message);
        }
        messageDialog.show();
    }

    @bo
    public void showMessageDialog(String title, String message, String positiveTitle) {
        if (messageDialog == null) {
            messageDialog = new n.a_2(this)
                    .w(getResources().getColor(R.color.primary))
                    .c(positiveTitle)
                    .a((CharSequence) title)
                    .b(message)
                    .h();
        } else {
            messageDialog.setTitle(title);
            messageDialog.a((CharSequence) message);
        }
        messageDialog.show();
    }

    @bo
    public void hideMessageDialog() {
        if (messageDialog != null) {
            // hide(), not dismiss(), keeps the dialog around for reuse by the next show call.
            messageDialog.hide();
        }
    }

    @bo
    public void showLoadingDialog(String title, String message, boolean cancelable, boolean canceledOnTouchOutside) {
        if (loadingDialog == null) {
            loadingDialog = new n.a_2(this)
                    .a((CharSequence) title)
                    .b(message)
                    .a(true, 0)
                    .O(R.color.primary)
                    .h();
            // The cancel flags apply only when the dialog is first built. Later calls just show
            // the existing dialog and ignore title, message and both flags.
            loadingDialog.setCancelable(cancelable);
            loadingDialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
            loadingDialog.show();
        } else {
            loadingDialog.show();
        }
    }

    @bo
    public void showOptionsDialog(String title, String message, int position,
                                  View.OnClickListener clickListener, FillInDialog.FillInListener callback) {
        if (optionsDialog == null) {
            optionsDialog = new FillInDialog(this);
            // The listener and callback are fixed at first creation. Only the position and the
            // texts change on later calls.
            optionsDialog.setFillInListener(callback);
            optionsDialog.setOnClickListener(clickListener);
        }
        optionsDialog.setPosition(position);
        optionsDialog.showDialog(title, message);
    }

    @bo
    public void dismissOptionsDialog() {
        if (optionsDialog != null) {
            optionsDialog.hideDialog();
        }
    }

    @bo
    public void dismissLoadingDialog() {
        // Dismisses only while the dialog is showing; a never-built dialog is skipped.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with the call in onPause, so each visible span of the activity is bracketed.
        com.umeng.a.g.b(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        com.umeng.a.g.a(this);
    }

    @bo
    public void showToast(String info) {
        // Null or empty text shows nothing. The application context keeps the toast from holding
        // this activity.
        if (!TextUtils.isEmpty(info)) {
            Toast.makeText(QRApplication.getAppContext(), info, Toast.LENGTH_LONG).show();
        }
    }
}

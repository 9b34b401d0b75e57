/*
 * Wraps a MaterialDialog around an inflated layout with a title, a read-only content line, an
 * editable field and cancel and OK buttons. The view and dialog are built once in the constructor
 * and reused: callers set the index and button listeners, call show with texts, and receive the
 * edited text through the OK listener. Neither button closes the dialog by itself; callers call
 * dismiss.
 */
package com.github.melreria.qrscanner.i;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.github.melreria.qrscanner.R;

public class FillInDialog {

    private MaterialDialog dialog;
    private View view;
    private FillInListener listener;
    private TextView titleView, updateContentView, cancelButton, okButton;
    /**
     * Package-private so FillInClickListener can read the text and index when OK is tapped.
     */
    EditText contentEdit;
    int index;
    private Context context;

    public interface FillInListener {
        void onConfirm(int index, String content);
    }

    public void setListener(FillInListener listener) {
        this.listener = listener;
    }

    public FillInDialog(Context context) {
        this.context = context;
        initView();
    }

    private void initView() {
        view = LayoutInflater.from(context).inflate(R.layout.dialog_fill_in, null);
        titleView = (TextView) view.findViewById(R.id.textTitle);
        updateContentView = (TextView) view.findViewById(R.id.textUpdateContent);
        contentEdit = (EditText) view.findViewById(R.id.editContent);
        cancelButton = (TextView) view.findViewById(R.id.btnCancel);
        okButton = (TextView) view.findViewById(R.id.btnOk);

        dialog = new MaterialDialog.Builder(context)
                .customView(view, false)
                .build();
    }

    public void setTexts(String title, String content) {
        // An empty or null title keeps whatever title was shown before.
        if (titleView != null && !TextUtils.isEmpty(title))
            titleView.setText(title);
        if (contentEdit != null) {
            content = content == null ? "" : content;
            contentEdit.setText(content);
        }
        // The read-only line keeps its previous text when content is empty, unlike the edit field,
        // which is always overwritten.
        if (updateContentView != null && !TextUtils.isEmpty(content))
            updateContentView.setText(content);
    }

    public void setCancelListener(View.OnClickListener listener) {
        if (cancelButton != null)
            cancelButton.setOnClickListener(listener);
    }

    public void setOkListener(FillInListener listener) {
        if (okButton != null) {
            okButton.setOnClickListener(
                    new FillInClickListener(this, listener)
            );
        }
    }

    public void show(String title, String content) {
        if (dialog != null) {
            dialog.show();
            setTexts(title, content);
        }
    }

    public void dismiss() {
        if (dialog != null)
            dialog.dismiss();
    }

    /**
     * Set before showing so the OK callback reports which item is being edited; the value is read
     * at tap time.
     */
    public void setIndex(int index) {
        this.index = index;
    }

}

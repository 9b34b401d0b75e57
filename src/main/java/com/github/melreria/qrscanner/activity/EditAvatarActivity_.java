/*
 * Subclasses EditAvatarActivity so that its view fields and click listeners are bound whenever a
 * content view is set, its display methods run on the main thread, and its avatar save, load and
 * upload run through BackgroundExecutor. onCreate attaches this activity to its own
 * OnViewChangedNotifier, restores the previous notifier and then sets the layout. The
 * setContentView overrides fire that notifier, which calls onViewChanged to look up views, attach
 * listeners and finally call initView. Each display override only posts a runnable to handler_,
 * and the package-private underscore methods let other classes run the superclass body without
 * posting again. IntentBuilder_ builds the Intent for this class and picks whether a fragment, an
 * activity or a plain context launches it.
 */
package com.github.melreria.qrscanner.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import android.support.v4.app.ActivityCompat;

import com.afollestad.materialdialogs.MaterialDialog;
import com.avos.avoscloud.AVFile;
import com.facebook.drawee.view.SimpleDraweeView;
import com.github.melreria.qrscanner.R;
import com.github.melreria.qrscanner.i.FillInDialog;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class EditAvatarActivity_ extends EditAvatarActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Owned by this activity: onCreate makes it the current notifier so registerInjector attaches
     * this activity to it, and every setContentView override fires it.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Bound to the main looper, so posted runnables run on the UI thread whichever thread calls an
     * override; post always queues, so even a UI-thread caller sees the work happen only after its
     * own code returns.
     */
    private Handler handler_ = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swap in this activity's notifier while the superclass initializes, then restore the previous one
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Must run while onViewChangedNotifier_ is installed, because
        // registerOnViewChangedListener adds the listener to whichever notifier is current;
        // registering after the restore would attach this activity to the previous notifier
        // instead.
        registerInjector(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Runs after the previous notifier is restored; the setContentView override then notifies
        // onViewChangedNotifier_, which calls onViewChanged, so toolbar and avatarView stay null
        // until this line.
        setContentView(R.layout.activity_edit_avatar);
    }

    private void registerInjector(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifies only after the layout is inflated so findViewById in onViewChanged sees the new
        // views; each later setContentView call binds the fields and listeners again.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * Typical use is EditAvatarActivity_.intent(context) followed by startForResult(code); the
     * builder already targets this subclass, not EditAvatarActivity.
     */
    public static EditAvatarActivity_.IntentBuilder_ intent(Context context) {
        return new EditAvatarActivity_.IntentBuilder_(context);
    }

    public static EditAvatarActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new EditAvatarActivity_.IntentBuilder_(fragment);
    }

    /**
     * A builder made here hands launching to the support fragment in startForResult, so the result
     * goes to that fragment rather than to its activity.
     */
    public static EditAvatarActivity_.IntentBuilder_ intentFromSupportFragment(android.support.v4.app.Fragment fragment) {
        return new EditAvatarActivity_.IntentBuilder_(fragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only below ECLAIR does this handle back itself: the first press (repeat count 0) calls
        // onBackPressed and key repeats are ignored here; in every case the event still goes on to
        // super.onKeyDown.
        if (SdkVersionHelper.getSdkInt() < Build.VERSION_CODES.ECLAIR) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_BACK:
                    if (event.getRepeatCount() == 0) {
                        onBackPressed();
                    }
                    break;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Fields are set before initView runs so it can use them; a layout lacking an id leaves
        // that field null.
        toolbar = ((Toolbar) hasViews.findViewById(R.id.toolbar));
        avatarView = ((SimpleDraweeView) hasViews.findViewById(R.id.imgAvatar));
        {
            // The two buttons are kept only in locals; a missing id just leaves that button
            // without a listener rather than failing.
            View view = hasViews.findViewById(R.id.btnModifyAvatarCancel);
            if (view!= null) {
                view.setOnClickListener(new CloseClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.btnModifyAvatar);
            if (view!= null) {
                view.setOnClickListener(new PickPhotoClickListener(this));
            }
        }
        // Called last, after all fields and listeners are in place; because onViewChanged runs on
        // each setContentView, initView runs again each time too.
        initView();
    }

    @Override
    public void showOptionsDialog(String title, String desc, int position, View.OnClickListener clickListener, final FillInDialog.FillInListener listener) {
        // Returns at once; the dialog appears when the main looper reaches the runnable, in the
        // same order as the other posted display calls.
        handler_.post(new AvatarShowOptionsRunnable(this, title, desc, position, clickListener, listener));
    }

    @Override
    public void dismissOptionsDialog() {
        handler_.post(new AvatarDismissOptionsRunnable(this));
    }

    @Override
    public void showLoadingDialog(String title, String message, boolean cancelable, boolean canceledOnTouchOutside) {
        handler_.post(new AvatarShowLoadingRunnable(this, title, message, cancelable, canceledOnTouchOutside));
    }

    @Override
    public void showMessageDialog(String title, String message, String positiveTitle) {
        handler_.post(new AvatarShowMessageRunnable(this, title, message, positiveTitle));
    }

    @Override
    public void dismissLoadingDialog() {
        handler_.post(new AvatarDismissLoadingRunnable(this));
    }

    @Override
    public void hideMessageDialog() {
        handler_.post(new AvatarHideMessageRunnable(this));
    }

    @Override
    public void showToast(String msg) {
        handler_.post(new ToastTextRunnable(this, msg));
    }

    @Override
    public void showConfirmDialog(String title, String content, String confirm, String cancel, final MaterialDialog.SingleButtonCallback callback) {
        handler_.post(new AvatarDialogRunnable(this, title, content, confirm, cancel, callback));
    }

    @Override
    public void showAvatar(AVFile avatarFile) {
        handler_.post(new AvatarUpdateRunnable(this, avatarFile));
    }

    @Override
    public void saveAvatar(AVFile file) {
        // Unlike the display methods, the three calls below bypass handler_ and hand their work to
        // BackgroundExecutor.
        BackgroundExecutor.execute(new AvatarSaveTask(this, "", 0, "", file));
    }

    /**
     * Like saveAvatar, returns at once with the work queued on BackgroundExecutor; no avatar value
     * is passed to this task.
     */
    @Override
    public void loadAvatar() {
        BackgroundExecutor.execute(new AvatarLoadTask(this, "", 0, ""));
    }

    @Override
    public void uploadAvatar(byte[] bytes) {
        BackgroundExecutor.execute(new AvatarUploadTask(this, "", 0, "", bytes));
    }

    /**
     * The base implementations, reached by the posted runnables without the overrides above.
     */
    void showOptionsDialog_(String title, String desc, int position, View.OnClickListener clickListener, FillInDialog.FillInListener listener) {
        super.showOptionsDialog(title, desc, position, clickListener, listener);
    }

    void dismissOptionsDialog_() {
        super.dismissOptionsDialog();
    }

    void showLoadingDialog_(String title, String message, boolean cancelable, boolean canceledOnTouchOutside) {
        super.showLoadingDialog(title, message, cancelable, canceledOnTouchOutside);
    }

    void showMessageDialog_(String title, String message, String positiveTitle) {
        super.showMessageDialog(title, message, positiveTitle);
    }

    void dismissLoadingDialog_() {
        super.dismissLoadingDialog();
    }

    void hideMessageDialog_() {
        super.hideMessageDialog();
    }

    void showToast_(String msg) {
        super.showToast(msg);
    }

    void showConfirmDialog_(String title, String content, String confirm, String cancel, MaterialDialog.SingleButtonCallback callback) {
        super.showConfirmDialog(title, content, confirm, cancel, callback);
    }

    void showAvatar_(AVFile avatarFile) {
        super.showAvatar(avatarFile);
    }

    /**
     * These three call the superclass body with no post and no executor, so the work runs on
     * whichever thread invokes them.
     */
    void saveAvatar_(AVFile file) {
        super.saveAvatar(file);
    }

    void loadAvatar_() {
        super.loadAvatar();
    }

    void uploadAvatar_(byte[] bytes) {
        super.uploadAvatar(bytes);
    }

    /**
     * Targets EditAvatarActivity_ and holds at most one fragment: the Context constructor sets
     * neither field, and each fragment constructor sets only its own.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<EditAvatarActivity_.IntentBuilder_> {

        private Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, EditAvatarActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment's activity serves as the Intent's context, and the fragment is kept so
            // startForResult can launch from it.
            super(fragment.getActivity(), EditAvatarActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), EditAvatarActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public void startForResult(int requestCode) {
            // Checks run support fragment, then framework fragment, then context. Example: a
            // builder from intent(activity) has both fragment fields null and reaches
            // ActivityCompat.startActivityForResult, so the result returns to that activity.
            if (fragmentSupport_!= null) {
                // No lastOptions are passed on this route, so options set on the builder are not
                // applied for a support fragment.
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_ != null) {
                    // The overload taking options needs JELLY_BEAN; older devices launch without
                    // them.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        fragment_.startActivityForResult(intent, requestCode, lastOptions);
                    } else {
                        fragment_.startActivityForResult(intent, requestCode);
                    }
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            context.startActivity(intent, lastOptions);
                        } else {
                            context.startActivity(intent);
                        }
                    }
                }
            }
        }
    }

}

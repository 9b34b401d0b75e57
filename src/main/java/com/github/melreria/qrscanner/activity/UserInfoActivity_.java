/*
 * Wraps UserInfoBaseActivity so its views are bound once the layout is set and its calls run on
 * the intended thread. onCreate registers this object with its own notifier and sets
 * activity_user_info. onViewChanged then fills the view fields, attaches click listeners and calls
 * setupViews. Dialog, toast, title and user-info updates are posted to a main-looper handler and
 * reach the base bodies through the static callSuper and private super methods. Loading the user,
 * resetting the password and changing the nickname go to BackgroundExecutor, and
 * UserInfoIntentBuilder starts the activity from a context, a fragment or a support fragment.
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
import android.widget.TextView;

import android.support.v4.app.ActivityCompat;

import com.afollestad.materialdialogs.MaterialDialog;
import com.avos.avoscloud.AVUser;
import com.facebook.drawee.view.SimpleDraweeView;
import com.github.melreria.qrscanner.R;
import com.github.melreria.qrscanner.i.FillInDialog;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class UserInfoActivity_ extends UserInfoBaseActivity implements HasViews, OnViewChangedListener {
    /**
     * The notifier that every setContentView overload below fires. It holds the listener
     * registered during onCreate.
     */
    private final OnViewChangedNotifier helper = new OnViewChangedNotifier();
    /**
     * Bound to the main looper, so posted runnables run on the UI thread in the order they were
     * posted. This holds even when the caller is already on that thread, because post always
     * queues.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    // Entry points for the posted runnables to reach the base implementations.
    static void callSuperDismissOptionsDialog(UserInfoActivity_ activity) {
        activity.superDismissOptionsDialog();
    }

    static void callSuperUpdateUserInfo(UserInfoActivity_ activity, AVUser user) {
        activity.superUpdateUserInfo(user);
    }

    static void callSuperShowToast(UserInfoActivity_ activity, String text) {
        activity.superShowToast(text);
    }

    static void callSuperShowOptionsDialog(UserInfoActivity_ activity, String title, String message, int position,
            View.OnClickListener listener, FillInDialog.FillInListener callback) {
        activity.superShowOptionsDialog(title, message, position, listener, callback);
    }

    static void callSuperShowMessageDialog(UserInfoActivity_ activity, String title, String message, String titlePositive) {
        activity.superShowMessageDialog(title, message, titlePositive);
    }

    static void callSuperShowConfirmDialog(UserInfoActivity_ activity, String title, String message, String titlePositive,
            String titleNegative, MaterialDialog.SingleButtonCallback callback) {
        activity.superShowConfirmDialog(title, message, titlePositive, titleNegative, callback);
    }

    static void callSuperShowLoadingDialog(UserInfoActivity_ activity, String title, String message, boolean cancelable,
            boolean canceledOnTouchOutside) {
        activity.superShowLoadingDialog(title, message, cancelable, canceledOnTouchOutside);
    }

    static void callSuperDismissLoadingDialog(UserInfoActivity_ activity) {
        activity.superDismissLoadingDialog();
    }

    static void callSuperUpdateTitle(UserInfoActivity_ activity, String title) {
        activity.superUpdateTitle(title);
    }

    static void callSuperHideMessageDialog(UserInfoActivity_ activity) {
        activity.superHideMessageDialog();
    }

    static void callSuperUpdateNickname(UserInfoActivity_ activity, String nickname) {
        activity.superUpdateNickname(nickname);
    }

    static void callSuperLoadUserInfo(UserInfoActivity_ activity) {
        activity.superLoadUserInfo();
    }

    static void callSuperSendPasswordReset(UserInfoActivity_ activity) {
        activity.superSendPasswordReset();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap covers only initInjections and super.onCreate; whatever replaceNotifier
        // returned is put back before the layout is set.
        OnViewChangedNotifier previousHelper = OnViewChangedNotifier.replaceNotifier(helper);
        // registerOnViewChangedListener adds this object to whichever notifier is current, and at
        // this point that is helper. That is how the layout set below reaches onViewChanged.
        initInjections(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousHelper);
        // Set after the swap is undone. The override below then calls helper.notifyViewChanged,
        // which runs onViewChanged before onCreate returns.
        setContentView(R.layout.activity_user_info);
    }

    private void initInjections(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        // Each overload notifies only after the view is in place, so onViewChanged can find the
        // new views. Setting a layout a second time rebinds every field and listener and calls
        // setupViews again.
        super.setContentView(layoutResID);
        helper.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        helper.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        helper.notifyViewChanged(this);
    }

    /**
     * The factory chosen decides who starts the activity. A context is used directly, while a
     * fragment or support fragment is also stored so startForResult can send the result to it.
     */
    public static UserInfoActivity_.UserInfoIntentBuilder builderFor(Context context) {
        return new UserInfoActivity_.UserInfoIntentBuilder(context);
    }

    public static UserInfoActivity_.UserInfoIntentBuilder builderFor(Fragment fragment) {
        return new UserInfoActivity_.UserInfoIntentBuilder(fragment);
    }

    public static UserInfoActivity_.UserInfoIntentBuilder supportBuilderFor(android.support.v4.app.Fragment supportFragment) {
        return new UserInfoActivity_.UserInfoIntentBuilder(supportFragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below ECLAIR the first press of the back key (repeat count 0) calls onBackPressed here.
        // The event is still passed to super and super's result is returned.
        if ((SdkVersionHelper.getSdkInt() < Build.VERSION_CODES.ECLAIR)) {
            if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
                onBackPressed();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // findViewById returns null for ids not in the layout. The fields are assigned anyway,
        // while each click listener below is attached only when its view exists.
        textNickname = (TextView) hasViews.findViewById(R.id.textNickname);
        imageAvatar = (SimpleDraweeView) hasViews.findViewById(R.id.imageAvatar);
        textAccount = (TextView) hasViews.findViewById(R.id.textAccount);
        toolbar = (Toolbar) hasViews.findViewById(R.id.toolbar);
        {
            View view = hasViews.findViewById(R.id.layoutAvatar);
            if (view != null) {
                view.setOnClickListener(new UserInfoAvatarClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.layoutDonate);
            if (view != null) {
                view.setOnClickListener(new DonateLayoutClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.layoutNickname);
            if (view != null) {
                view.setOnClickListener(new UserInfoNicknameClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.layoutLogout);
            if (view != null) {
                view.setOnClickListener(new UserInfoLogoutClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.layoutAccount);
            if (view != null) {
                view.setOnClickListener(new UserInfoEmailClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.layoutPassword);
            if (view != null) {
                view.setOnClickListener(new UserInfoPasswordClickListener(this));
            }
        }
        // Runs last, once every field and listener is set, so setupViews can rely on them.
        setupViews();
    }

    @Override
    public void showToast(final String text) {
        // Posting instead of calling directly shows the toast on the UI thread after the current
        // message ends, even when called from a worker thread. The base body is reached through
        // callSuperShowToast, because calling this override again would only post once more.
        handler.post(new UserInfoShowToastRunnable(this, text));
    }

    @Override
    public void showOptionsDialog(final String title, final String message, final int position, final View.OnClickListener listener, final FillInDialog.FillInListener callback) {
        handler.post(new UserInfoShowOptionsRunnable(this, title, message, position, listener, callback));
    }

    @Override
    public void dismissOptionsDialog() {
        handler.post(new UserInfoDismissOptionsRunnable(this));
    }

    @Override
    public void dismissLoadingDialog() {
        handler.post(new UserInfoDismissLoadingRunnable(this));
    }

    @Override
    public void showLoadingDialog(final String title, final String message, final boolean cancelable, final boolean canceledOnTouchOutside) {
        // Posted in order with the other overrides, so a show posted before a dismiss is shown
        // first and then dismissed.
        this.handler.post(new UserInfoShowLoadingRunnable(this, title, message, cancelable, canceledOnTouchOutside));
    }

    @Override
    public void showMessageDialog(final String title, final String message, final String titlePositive) {
        handler.post(new UserInfoShowMessageRunnable(this, title, message, titlePositive));
    }

    @Override
    public void hideMessageDialog() {
        handler.post(new UserInfoHideMessageRunnable(this));
    }

    @Override
    public void showConfirmDialog(final String title, final String message, final String titlePositive, final String titleNegative, final MaterialDialog.SingleButtonCallback callback) {
        handler.post(new UserInfoShowConfirmRunnable(this, title, message, titlePositive, titleNegative, callback));
    }

    @Override
    public void updateTitle(final String title) {
        handler.post(new UserInfoUpdateTitleRunnable(this, title));
    }

    @Override
    public void updateUserInfo(final AVUser user) {
        // The user object is passed through as is. The base updateUserInfo only runs once the
        // handler reaches the runnable.
        handler.post(new UserInfoUpdateUserRunnable(this, user));
    }

    @Override
    public void loadUserInfo() {
        // Unlike the posting overrides, this hands a task to BackgroundExecutor instead of the
        // main handler, so the call returns at once.
        BackgroundExecutor.execute(new UserInfoLoadTask(this, "", 0, ""));
    }

    @Override
    public void sendPasswordReset() {
        BackgroundExecutor.execute(new UserInfoPasswordResetTask(this, "", 0, ""));
    }

    @Override
    public void updateNickname(final String nickname) {
        // The nickname is captured in the task object when this is called. The call does not wait
        // for the update.
        BackgroundExecutor.execute(new UserInfoUpdateNicknameTask(this, "", 0, "", nickname));
    }

    /**
     * At most one of the two fragment fields is set, by whichever constructor was used.
     * startForResult checks the support fragment first.
     */
    public static class UserInfoIntentBuilder extends ActivityIntentBuilder<UserInfoIntentBuilder> {
        private Fragment fragment;
        private android.support.v4.app.Fragment supportFragment;

        public UserInfoIntentBuilder(Context context) {
            super(context, UserInfoActivity_.class);
        }

        public UserInfoIntentBuilder(Fragment fragment) {
            // The fragment's activity becomes the builder's context and is read when the builder
            // is created.
            super(fragment.getActivity(), UserInfoActivity_.class);
            this.fragment = fragment;
        }

        public UserInfoIntentBuilder(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), UserInfoActivity_.class);
            this.supportFragment = fragment;
        }

        @Override
        public void startForResult(int requestCode) {
            // The caller is chosen in this order: support fragment, then framework fragment, then
            // the context. The support-fragment branch passes no options, so lastOptions is not
            // used there.
            if (supportFragment!= null) {
                supportFragment.startActivityForResult(intent, requestCode);
            } else {
                if (fragment!= null) {
                    // The startActivityForResult overload that takes the extra argument
                    // lastOptions exists only from API 16.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        fragment.startActivityForResult(intent, requestCode, lastOptions);
                    } else {
                        fragment.startActivityForResult(intent, requestCode);
                    }
                } else {
                    // An Activity context receives the result through ActivityCompat, which also
                    // passes the options on.
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        // A Context that is not an Activity has no startActivityForResult, so
                        // requestCode is dropped and a plain start is made. For example, a start
                        // from the application context is followed by no onActivityResult.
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

    /**
     * super bypasses this class's posting override, so the base body runs once instead of being
     * posted again.
     */
    private void superDismissOptionsDialog() {
        super.dismissOptionsDialog();
    }

    private void superUpdateUserInfo(AVUser user) {
        super.updateUserInfo(user);
    }

    private void superShowToast(String text) {
        super.showToast(text);
    }

    private void superShowOptionsDialog(String title, String message, int position, View.OnClickListener listener,
            FillInDialog.FillInListener callback) {
        super.showOptionsDialog(title, message, position, listener, callback);
    }

    private void superShowMessageDialog(String title, String message, String titlePositive) {
        super.showMessageDialog(title, message, titlePositive);
    }

    private void superShowConfirmDialog(String title, String message, String titlePositive, String titleNegative,
            MaterialDialog.SingleButtonCallback callback) {
        super.showConfirmDialog(title, message, titlePositive, titleNegative, callback);
    }

    private void superShowLoadingDialog(String title, String message, boolean cancelable, boolean canceledOnTouchOutside) {
        super.showLoadingDialog(title, message, cancelable, canceledOnTouchOutside);
    }

    private void superDismissLoadingDialog() {
        super.dismissLoadingDialog();
    }

    private void superUpdateTitle(String title) {
        super.updateTitle(title);
    }

    private void superHideMessageDialog() {
        super.hideMessageDialog();
    }

    private void superUpdateNickname(String nickname) {
        super.updateNickname(nickname);
    }

    private void superLoadUserInfo() {
        super.loadUserInfo();
    }

    private void superSendPasswordReset() {
        super.sendPasswordReset();
    }
}

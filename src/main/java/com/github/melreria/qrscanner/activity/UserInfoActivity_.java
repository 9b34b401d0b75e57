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

import com.avos.avoscloud.AVUser;
import com.facebook.drawee.view.SimpleDraweeView;
import com.github.melreria.qrscanner.R;
import com.github.melreria.qrscanner.i.FillInDialog;

/**
 * Adds view binding and thread hopping on top of UserInfoBaseActivity. The dialog and toast
 * overrides below only post work; the actual dialog handling stays in the base class.
 */
public final class UserInfoActivity_ extends UserInfoBaseActivity implements org.a.b.g.a_2, org.a.b.g.b_2 {
    private final org.a.b.g.c_2 helper = new org.a.b.g.c_2();
    /**
     * Bound to the main looper, so posted work runs on the UI thread whichever thread called, in
     * the order it was posted.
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
            String titleNegative, com.afollestad.materialdialogs.n.j callback) {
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

    static void callSuperRefreshAccount(UserInfoActivity_ activity) {
        activity.superRefreshAccount();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap covers only initInjections and super.onCreate; whatever c_2.a returned is put
        // back before the layout is set.
        org.a.b.g.c_2 previousHelper = org.a.b.g.c_2.a(helper);
        initInjections(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.a.b.g.c_2.a(previousHelper);
        // This runs after the restore, so the binding it triggers goes through this instance's
        // helper field, not the swapped one.
        setContentView(R.layout.activity_user_info);
    }

    private void initInjections(Bundle savedInstanceState) {
        org.a.b.g.c_2.a((org.a.b.g.b_2) this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Handed over only after super has installed the layout. All three setContentView
        // overloads keep this order.
        helper.a((org.a.b.g.a_2) this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        helper.a((org.a.b.g.a_2) this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        helper.a((org.a.b.g.a_2) this);
    }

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
        // Only when this check passes does a first, non-repeated BACK press call onBackPressed
        // here. The key event still reaches super in every case.
        if ((org.a.b.d_2.a() < 5)) {
            if ((keyCode == event.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
                onBackPressed();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void a(org.a.b.g.a_2 hasViews) {
        textNickname = (TextView) hasViews.findViewById(R.id.textNickname);
        imageAvatar = (SimpleDraweeView) hasViews.findViewById(R.id.imageAvatar);
        textAccount = (TextView) hasViews.findViewById(R.id.textAccount);
        toolbar = (Toolbar) hasViews.findViewById(R.id.toolbar);
        {
            View view = hasViews.findViewById(R.id.layoutAvatar);
            if (view != null) {
                view.setOnClickListener(new AvatarLayoutClickListener(this));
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
                view.setOnClickListener(new NicknameLayoutClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.layoutLogout);
            if (view != null) {
                view.setOnClickListener(new LogoutLayoutClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.layoutAccount);
            if (view != null) {
                view.setOnClickListener(new AccountLayoutClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.layoutPassword);
            if (view != null) {
                view.setOnClickListener(new PasswordLayoutClickListener(this));
            }
        }
        // Runs last so that setupViews can rely on every field assigned above.
        setupViews();
    }

    @Override
    public void showToast(final String text) {
        // The runnable returns through callSuperShowToast. Calling showToast from it would only
        // post again, endlessly.
        handler.post(new UserInfoToastRunnable(this, text));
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
    public void showConfirmDialog(final String title, final String message, final String titlePositive, final String titleNegative, final com.afollestad.materialdialogs.n.j callback) {
        handler.post(new UserInfoShowConfirmRunnable(this, title, message, titlePositive, titleNegative, callback));
    }

    @Override
    public void updateTitle(final String title) {
        handler.post(new UserInfoUpdateTitleRunnable(this, title));
    }

    @Override
    public void updateUserInfo(final AVUser user) {
        handler.post(new UserInfoUpdateUserRunnable(this, user));
    }

    @Override
    public void loadUserInfo() {
        // The work is wrapped in a task instead of running inline. callSuperLoadUserInfo is the
        // route back to the base loadUserInfo without re-entering this override.
        org.a.b.a_2.a(new LoadUserInfoTask(this, "", 0, ""));
    }

    @Override
    public void refreshAccount() {
        org.a.b.a_2.a(new RefreshAccountTask(this, "", 0, ""));
    }

    @Override
    public void updateNickname(final String nickname) {
        org.a.b.a_2.a(new UpdateNicknameTask(this, "", 0, "", nickname));
    }

    /**
     * Builds the Intent for this activity and starts it from whichever caller it was created with.
     */
    public static class UserInfoIntentBuilder extends org.a.b.a.a_2<UserInfoIntentBuilder> {
        private Fragment fragment;
        private android.support.v4.app.Fragment supportFragment;

        public UserInfoIntentBuilder(Context context) {
            super(context, UserInfoActivity_.class);
        }

        public UserInfoIntentBuilder(Fragment fragment) {
            // The fragment's activity becomes the context, so the fragment must already be
            // attached when this is built.
            super(fragment.getActivity(), UserInfoActivity_.class);
            this.fragment = fragment;
        }

        public UserInfoIntentBuilder(android.support.v4.app.Fragment fragment) {
            super(fragment.r(), UserInfoActivity_.class);
            this.supportFragment = fragment;
        }

        @Override
        public void a(int requestCode) {
            if (supportFragment!= null) {
                supportFragment.a(c, requestCode);
            } else {
                if (fragment!= null) {
                    // The startActivityForResult overload that takes the extra argument a exists
                    // only from API 16.
                    if (Build.VERSION.SDK_INT >= 16) {
                        fragment.startActivityForResult(c, requestCode, a);
                    } else {
                        fragment.startActivityForResult(c, requestCode);
                    }
                } else {
                    if (b instanceof Activity) {
                        android.support.v4.app.d_2.a(((Activity) b), c, requestCode, a);
                    } else {
                        // A plain Context cannot receive a result, so requestCode is dropped on
                        // this path.
                        if (Build.VERSION.SDK_INT >= 16) {
                            b.startActivity(c, a);
                        } else {
                            b.startActivity(c);
                        }
                    }
                }
            }
        }
    }

    /**
     * These private methods call the base versions directly and skip the posting overrides. The
     * static callSuper methods exist so the separate runnable classes can reach them.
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
            com.afollestad.materialdialogs.n.j callback) {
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

    private void superRefreshAccount() {
        super.refreshAccount();
    }
}

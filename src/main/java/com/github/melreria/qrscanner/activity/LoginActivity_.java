/*
 * Extends LoginActivity so that each overridden view-facing method runs its base body on the main
 * thread, while sendPasswordReset, login and onThirdPartyLogin run theirs through
 * BackgroundExecutor. onCreate installs this instance's notifier around super.onCreate and then
 * sets activity_login. Each setContentView override fires the notifier. onViewChanged then binds
 * the input fields and toolbar, attaches click listeners to the login, register, forgot-password
 * and QQ, Weibo and WeChat views that exist, and calls initViews. A background body that reports
 * through navigateToMain, showLoginError or a dialog method reaches the posting overrides here.
 */
package com.github.melreria.qrscanner.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.github.melreria.qrscanner.R;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import java.util.Map;

public final class LoginActivity_
    extends LoginActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * This notifier receives the registration made in bindCallbacks. Firing it from each
     * setContentView override is the only path into onViewChanged.
     */
    private final OnViewChangedNotifier contextHolder = new OnViewChangedNotifier();
    /**
     * The handler is tied to the main looper, so the posted runnables below run on the UI thread
     * whichever thread called the override.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // contextHolder must be the current notifier while bindCallbacks registers this listener.
        // If the order changed, the registration would go to another notifier and no field would
        // be bound.
        OnViewChangedNotifier previousContextHolder = OnViewChangedNotifier.replaceNotifier(contextHolder);
        bindCallbacks(savedInstanceState);
        // Any view-changed listener registered during the base onCreate is also added to
        // contextHolder, because it is still current.
        super.onCreate(savedInstanceState);
        // The previous notifier comes back before the layout is set, so only already-registered
        // listeners react to this activity's views.
        OnViewChangedNotifier.replaceNotifier(previousContextHolder);
        // This call triggers onViewChanged. Fields and click listeners are therefore in place only
        // after it, not during the base onCreate.
        setContentView(R.layout.activity_login);
    }

    private void bindCallbacks(Bundle bundle) {
        // Adds this activity to the notifier that is current at the time of the call, which during
        // onCreate is contextHolder.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        // The notifier fires after the base has installed the hierarchy. Each call therefore
        // repeats every lookup and listener attachment and runs initViews again.
        super.setContentView(layoutResID);
        contextHolder.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        contextHolder.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        contextHolder.notifyViewChanged(this);
    }

    /**
     * The argument type picks the IntentBuilder constructor, and that constructor fixes the start
     * path taken in startForResult.
     */
    public static IntentBuilder intent(Context context) {
        return new IntentBuilder(context);
    }

    public static IntentBuilder intent(Fragment fragment) {
        return new IntentBuilder(fragment);
    }

    public static IntentBuilder supportIntent(android.support.v4.app.Fragment supportFragment) {
        return new IntentBuilder(supportFragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        // onBackPressed is called only when getSdkInt() is below ECLAIR and the back key is not
        // auto-repeating. super.onKeyDown runs either way, so the event is still passed on.
        if ((SdkVersionHelper.getSdkInt() < Build.VERSION_CODES.ECLAIR) &&
                ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0))) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A missing id leaves the matching field null. Unlike the clickable views below, these
        // assignments are not null-checked.
        passwordInput = ((EditText) hasViews.findViewById(R.id.editPassword));
        forgotPasswordText = ((TextView) hasViews.findViewById(R.id.textForgetPassword));
        accountInput = ((EditText) hasViews.findViewById(R.id.editAccount));
        toolbar = ((Toolbar) hasViews.findViewById(R.id.toolbar));
        // Each clickable view gets a listener only if findViewById finds it at this moment. A
        // missing view is skipped silently rather than failing.
        View view = hasViews.findViewById(R.id.layoutQQLogin);
        if (view!= null) {
            view.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    // LoginActivity_.this names the enclosing activity. A plain this here would
                    // refer to the anonymous listener.
                    LoginActivity_.this.loginWithQq();
                }
            }
            );
        }
        // forgotPasswordText is both kept as a field and wired to onForgotPasswordClick(), so it is
        // null-checked like the plain views.
        if (forgotPasswordText!= null) {
            forgotPasswordText.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    LoginActivity_.this.onForgotPasswordClick();
                }
            }
            );
        }
        View weiboLogin = hasViews.findViewById(R.id.layoutWeiboLogin);
        if (weiboLogin != null) {
            weiboLogin.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    LoginActivity_.this.loginWithSina();
                }
            }
            );
        }
        // Like the other clickable views, this is looked up in the content view. An item inflated
        // later by onCreateOptionsMenu is not reached by this lookup.
        View registerMenu = hasViews.findViewById(R.id.menuRegister);
        if (registerMenu != null) {
            registerMenu.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    LoginActivity_.this.openRegister();
                }
            }
            );
        }
        View loginButton = hasViews.findViewById(R.id.btnLogin);
        if (loginButton != null) {
            loginButton.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    // The click handler runs on the main thread. If it calls login, the override
                    // below moves the base body onto BackgroundExecutor.
                    LoginActivity_.this.onLoginClick();
                }
            }
            );
        }
        View wechatLogin = hasViews.findViewById(R.id.layoutWechatLogin);
        if (wechatLogin != null) {
            wechatLogin.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    LoginActivity_.this.loginWithWeixin();
                }
            }
            );
        }
        // Runs last, after every field and listener in this method has been set.
        initViews();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflating before calling super means the menu already holds these items when the base
        // method sees it. The base method's return value decides whether the menu is shown.
        getMenuInflater().inflate(R.menu.menu_login_activity, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void dismissLoadingDialog() {
        // Posting lets a background login body close the loading dialog without touching views off
        // the main thread.
        handler.post(new Runnable() {


            public void run() {
                LoginActivity_.super.dismissLoadingDialog();
            }
        }
        );
    }

    @Override
    public void showLoadingDialog(final String title, final String message, final boolean cancelable, final boolean canceledOnTouchOutside) {
        // The base showLoadingDialog runs later on the main thread. A dismissLoadingDialog posted
        // afterward runs after it, because same-delay posts keep their order.
        handler.post(new Runnable() {


            public void run() {
                LoginActivity_.super.showLoadingDialog(title, message, cancelable, canceledOnTouchOutside);
            }
        }
        );
    }

    @Override
    public void showToast(final String message) {
        handler.post(new Runnable() {


            public void run() {
                LoginActivity_.super.showToast(message);
            }
        }
        );
    }

    @Override
    public void showConfirmDialog(final String title, final String content, final String yes, final String no, final MaterialDialog.SingleButtonCallback callback) {
        handler.post(new Runnable() {


            public void run() {
                LoginActivity_.super.showConfirmDialog(title, content, yes, no, callback);
            }
        }
        );
    }

    @Override
    public void dismissOptionsDialog() {
        handler.post(new Runnable() {


            public void run() {
                LoginActivity_.super.dismissOptionsDialog();
            }
        }
        );
    }

    @Override
    public void showMessageDialog(final String title, final String message, final String positiveTitle) {
        // The base showMessageDialog receives positiveTitle as its third argument, unchanged, when
        // the runnable runs.
        handler.post(new Runnable() {


            public void run() {
                LoginActivity_.super.showMessageDialog(title, message, positiveTitle);
            }
        }
        );
    }

    @Override
    public void hideMessageDialog() {
        handler.post(new Runnable() {


            public void run() {
                LoginActivity_.super.hideMessageDialog();
            }
        }
        );
    }

    @Override
    public void showOptionsDialog(final String title, final String message, final int position, final View.OnClickListener clickListener, final com.github.melreria.qrscanner.i.FillInDialog.FillInListener fillInListener) {
        handler.post(new Runnable() {


            public void run() {
                LoginActivity_.super.showOptionsDialog(title, message, position, clickListener, fillInListener);
            }
        }
        );
    }

    @Override
    public void navigateToMain() {
        handler.post(new Runnable() {


            public void run() {
                LoginActivity_.super.navigateToMain();
            }
        }
        );
    }

    @Override
    public void showLoginError() {
        handler.post(new Runnable() {


            public void run() {
                LoginActivity_.super.showLoginError();
            }
        }
        );
    }

    @Override
    public void navigateToHome() {
        handler.post(new Runnable() {


            public void run() {
                LoginActivity_.super.navigateToHome();
            }
        }
        );
    }

    /**
     * This and the two methods after it go through BackgroundExecutor.execute instead of the
     * handler used above.
     */
    @Override
    public void sendPasswordReset() {
        // The base sendPasswordReset runs on a BackgroundExecutor thread, and this method returns
        // before it finishes.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, ""){


            public void execute() {
                LoginActivity_.super.sendPasswordReset();
            }
        }
        );
    }

    @Override
    public void login(final String account, final String password) {
        // account and password are captured as final parameters and handed to the base login on
        // the background thread.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, ""){


            public void execute() {
                LoginActivity_.super.login(account, password);
            }
        }
        );
    }

    @Override
    public void onThirdPartyLogin(final String type, final Map data) {
        // The Map reference is captured as is. Changes the caller makes before the task runs are
        // visible to the base onThirdPartyLogin.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, ""){


            public void execute() {
                LoginActivity_.super.onThirdPartyLogin(type, data);
            }
        }
        );
    }

    /**
     * Reach the base implementations without the posting overrides, for the separate Login* task
     * classes.
     */
    void callSuperShowOptionsDialog(String title, String message, int position, View.OnClickListener clickListener, com.github.melreria.qrscanner.i.FillInDialog.FillInListener fillInListener) {
        // These are package-private instance methods, so the task classes must hold a
        // LoginActivity_ reference to call them.
        super.showOptionsDialog(title, message, position, clickListener, fillInListener);
    }

    void callSuperDismissLoadingDialog() {
        super.dismissLoadingDialog();
    }

    void callSuperShowConfirmDialog(String title, String content, String yes, String no, MaterialDialog.SingleButtonCallback callback) {
        super.showConfirmDialog(title, content, yes, no, callback);
    }

    void callSuperShowMessageDialog(String title, String message, String positiveTitle) {
        super.showMessageDialog(title, message, positiveTitle);
    }

    void callSuperShowLoadingDialog(String title, String message, boolean cancelable, boolean canceledOnTouchOutside) {
        super.showLoadingDialog(title, message, cancelable, canceledOnTouchOutside);
    }

    void callSuperShowToast(String message) {
        super.showToast(message);
    }

    void callSuperDismissOptionsDialog() {
        super.dismissOptionsDialog();
    }

    void callSuperHideMessageDialog() {
        super.hideMessageDialog();
    }

    void callSuperNavigateToMain() {
        super.navigateToMain();
    }

    void callSuperShowLoginError() {
        super.showLoginError();
    }

    void callSuperNavigateToHome() {
        super.navigateToHome();
    }

    void callSuperSendPasswordReset() {
        super.sendPasswordReset();
    }

    void callSuperLogin(String account, String password) {
        super.login(account, password);
    }

    void callSuperOnThirdPartyLogin(String provider, Map userInfo) {
        super.onThirdPartyLogin(provider, userInfo);
    }

    /**
     * The constructor chosen fixes which path startForResult(requestCode) takes to start the activity.
     */
    public static class IntentBuilder
        extends ActivityIntentBuilder<IntentBuilder>
    {

        /**
         * Each constructor sets at most one of these two fields. With the Context constructor both
         * stay null and startForResult uses the context.
         */
        private android.support.v4.app.Fragment supportFragment;
        private Fragment fragment;

        public IntentBuilder(Context context) {
            super(context, LoginActivity_.class);
        }

        public IntentBuilder(Fragment fragment) {
            // The fragment's activity serves as the builder's context. The fragment is kept so
            // that it launches the activity and gets the result back.
            super(fragment.getActivity(), LoginActivity_.class);
            this.fragment = fragment;
        }

        public IntentBuilder(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), LoginActivity_.class);
            supportFragment = fragment;
        }

        @Override
        public void startForResult(int requestCode) {
            // The support fragment is checked first. Its call passes no options bundle, so
            // lastOptions is not used on this path.
            if (supportFragment!= null) {
                supportFragment.startActivityForResult(intent, requestCode);
            } else {
                if (fragment!= null) {
                    // The fragment overload with an options bundle is used from JELLY_BEAN on;
                    // older versions start the activity without options.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        fragment.startActivityForResult(intent, requestCode, lastOptions);
                    } else {
                        fragment.startActivityForResult(intent, requestCode);
                    }
                } else {
                    if (context instanceof Activity) {
                        // ActivityCompat takes care of the options bundle across versions, so this
                        // branch needs no version check.
                        ActivityCompat.startActivityForResult((Activity) context, intent, requestCode, lastOptions);
                    } else {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            // A non-Activity context cannot get a result back, so requestCode is
                            // not passed and the activity is just started.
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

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
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.github.melreria.qrscanner.R;

import java.util.Map;

/**
 * Final subclass of LoginActivity that binds its fields and click handlers, posts UI calls to the
 * main looper and provides launchers. IntentBuilder passes LoginActivity_.class, so this subclass
 * is the one that gets started.
 */
public final class LoginActivity_
    extends LoginActivity
    implements org.a.b.g.a_2, org.a.b.g.b_2
{

    private final org.a.b.g.c_2 contextHolder = new org.a.b.g.c_2();
    private Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The earlier holder is kept and restored after super.onCreate, so the swap lasts only
        // through bindCallbacks and super.onCreate.
        org.a.b.g.c_2 previousContextHolder = org.a.b.g.c_2.a(contextHolder);
        bindCallbacks(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.a.b.g.c_2.a(previousContextHolder);
        setContentView(R.layout.activity_login);
    }

    private void bindCallbacks(Bundle bundle) {
        org.a.b.g.c_2.a((org.a.b.g.b_2) this);
    }

    /**
     * Every setContentView overload finishes by passing this activity to contextHolder. An
     * overload added later must keep that step, or it will skip it.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        contextHolder.a((org.a.b.g.a_2) this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        contextHolder.a((org.a.b.g.a_2) this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        contextHolder.a((org.a.b.g.a_2) this);
    }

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
        // onBackPressed is called only when d_2.a() is below ECLAIR and the back key is not
        // auto-repeating. super.onKeyDown runs either way, so the event is still passed on.
        if ((org.a.b.d_2.a() < Build.VERSION_CODES.ECLAIR) &&
                ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0))) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void a(org.a.b.g.a_2 hasViews) {
        // Fields are assigned before any listener is attached and before initViews, which runs
        // last and sees them all.
        passwordEdit = ((EditText) hasViews.findViewById(R.id.editPassword));
        forgetPasswordView = ((TextView) hasViews.findViewById(R.id.textForgetPassword));
        accountEdit = ((EditText) hasViews.findViewById(R.id.editAccount));
        toolbar = ((Toolbar) hasViews.findViewById(R.id.toolbar));
        View view = hasViews.findViewById(R.id.layoutQQLogin);
        // Each click handler is attached only when its view exists. A layout without one of these
        // ids skips that handler without failing.
        if (view!= null) {
            view.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    LoginActivity_.this.qqOAuth();
                }
            }
            );
        }
        // forgetPasswordView is both kept as a field and wired to forget(), so it is null-checked
        // like the plain views.
        if (forgetPasswordView!= null) {
            forgetPasswordView.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    LoginActivity_.this.forget();
                }
            }
            );
        }
        View view2 = hasViews.findViewById(R.id.layoutWeiboLogin);
        if (view2 != null) {
            view2 .setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    LoginActivity_.this.weiboOAuth();
                }
            }
            );
        }
        View view3 = hasViews.findViewById(R.id.menuRegister);
        if (view3 != null) {
            view3 .setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    LoginActivity_.this.register();
                }
            }
            );
        }
        View view4 = hasViews.findViewById(R.id.btnLogin);
        if (view4 != null) {
            view4.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    LoginActivity_.this.login();
                }
            }
            );
        }
        View view5 = hasViews.findViewById(R.id.layoutWechatLogin);
        if (view5 != null) {
            view5.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    LoginActivity_.this.wechatOAuth();
                }
            }
            );
        }
        initViews();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The menu is inflated before super runs. It is shown only if super returns true.
        getMenuInflater().inflate(R.menu.menu_login_activity, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void dismissLoadingDialog() {
        handler.post(new Runnable() {


            public void run() {
                LoginActivity_.super.dismissLoadingDialog();
            }
        }
        );
    }

    @Override
    public void showLoadingDialog(final String content, final String content2, final boolean b, final boolean b2) {
        handler.post(new Runnable() {


            public void run() {
                LoginActivity_.super.showLoadingDialog(content, content2, b, b2);
            }
        }
        );
    }

    /**
     * Posting to a main-looper Handler allows calls from background threads. The toast or dialog
     * appears on a later loop pass, not by the time this returns. All posted methods here behave
     * the same way.
     */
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
    public void showConfirmDialog(final String title, final String content, final String yes, final String no, final com.afollestad.materialdialogs.n.j callback) {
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
    public void showMessageDialog(final String content, final String content2, final String reload) {
        handler.post(new Runnable() {


            public void run() {
                LoginActivity_.super.showMessageDialog(content, content2, reload);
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
    public void showOptionsDialog(final String content, final String content2, final int inputType, final View.OnClickListener clickListener, final com.github.melreria.qrscanner.i.FillInDialog.FillInListener fillInListener) {
        handler.post(new Runnable() {


            public void run() {
                LoginActivity_.super.showOptionsDialog(content, content2, inputType, clickListener, fillInListener);
            }
        }
        );
    }

    /**
     * The login callbacks are posted like the dialogs, so their order matches call order on the
     * main looper.
     */
    @Override
    public void onLoginSuccess() {
        handler.post(new Runnable() {


            public void run() {
                LoginActivity_.super.onLoginSuccess();
            }
        }
        );
    }

    @Override
    public void onLoginFailed() {
        handler.post(new Runnable() {


            public void run() {
                LoginActivity_.super.onLoginFailed();
            }
        }
        );
    }

    @Override
    public void showRegisterDialog() {
        handler.post(new Runnable() {


            public void run() {
                LoginActivity_.super.showRegisterDialog();
            }
        }
        );
    }

    /**
     * This and the two methods after it go through org.a.b.a_2.a instead of the handler used
     * above.
     */
    @Override
    public void clearInputs() {
        org.a.b.a_2.a(new org.a.b.a_2.a_3("", 0, ""){


            public void a() {
                LoginActivity_.super.clearInputs();
            }
        }
        );
    }

    @Override
    public void showAccountDialog(final String account, final String content) {
        org.a.b.a_2.a(new org.a.b.a_2.a_3("", 0, ""){


            public void a() {
                LoginActivity_.super.showAccountDialog(account, content);
            }
        }
        );
    }

    /**
     * data is a raw Map handed on unchanged.
     */
    @Override
    public void showOAuthResult(final String type, final Map data) {
        org.a.b.a_2.a(new org.a.b.a_2.a_3("", 0, ""){


            public void a() {
                LoginActivity_.super.showOAuthResult(type, data);
            }
        }
        );
    }

    /**
     * The constructor chosen fixes which path a(requestCode) takes to start the activity.
     */
    public static class IntentBuilder
        extends org.a.b.a.a_2<IntentBuilder>
    {

        private android.support.v4.app.Fragment supportFragment;
        private Fragment fragment;

        public IntentBuilder(Context context) {
            super(context, LoginActivity_.class);
        }

        public IntentBuilder(Fragment fragment) {
            super(fragment.getActivity(), LoginActivity_.class);
            this.fragment = fragment;
        }

        public IntentBuilder(android.support.v4.app.Fragment fragment) {
            super(fragment.r(), LoginActivity_.class);
            supportFragment = fragment;
        }

        /**
         * A support fragment wins over a framework fragment, and either wins over the plain
         * context, so a result comes back to the fragment that asked for it.
         */
        @Override
        public void a(int requestCode) {
            if (supportFragment!= null) {
                supportFragment.a(c, requestCode);
            } else {
                if (fragment!= null) {
                    // The overload with an options Bundle exists from JELLY_BEAN (API 16). Before
                    // that the options argument is not passed.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        fragment.startActivityForResult(c, requestCode, a);
                    } else {
                        fragment.startActivityForResult(c, requestCode);
                    }
                } else {
                    // Only an Activity can take a result. Any other Context gets startActivity,
                    // and requestCode has no effect.
                    if (b instanceof Activity) {
                        android.support.v4.app.d_2.a((Activity) b, c, requestCode, a);
                    } else {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            b.startActivity(c, a);
                        } else {
                            b.startActivity(c);
                        }
                    }
                }
            }
        }

    }

}

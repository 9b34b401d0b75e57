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

import com.github.melreria.qrscanner.R;
import com.github.melreria.qrscanner.model.lean.Share;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;

import java.util.List;

/**
 * Final subclass of HotShareActivity that binds its views, posts its UI calls to the main looper
 * and provides launchers. IntentBuilder passes HotShareActivity_.class, so this subclass is the
 * one that gets started.
 */
public final class HotShareActivity_
    extends HotShareActivity
    implements org.a.b.g.a_2, org.a.b.g.b_2
{

    private final org.a.b.g.c_2 contextHolder = new org.a.b.g.c_2();
    private Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The holder returned here is put back right after super.onCreate, so the swap covers only
        // bindCallbacks and super.onCreate. Anything that has to see contextHolder must stay
        // inside that window.
        org.a.b.g.c_2 previousContextHolder = org.a.b.g.c_2.a(contextHolder);
        bindCallbacks(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.a.b.g.c_2.a(previousContextHolder);
        // The layout is set only once the previous holder is back in place.
        setContentView(R.layout.activity_hot_share);
    }

    private void bindCallbacks(Bundle bundle) {
        org.a.b.g.c_2.a((org.a.b.g.b_2) this);
    }

    /**
     * All three overloads end by handing this activity to contextHolder, so every way of setting
     * content reaches the same step. Any new overload must do the same.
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
        // onBackPressed fires only when d_2.a() is below ECLAIR, and only on the first key-down,
        // not on repeats from a held key. super.onKeyDown still runs in every case.
        if ((org.a.b.d_2.a() < Build.VERSION_CODES.ECLAIR) &&
                ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0))) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void a(org.a.b.g.a_2 hasViews) {
        // findViewById gives null for an id missing from the layout. Both fields are assigned
        // before initViews so that it can use them.
        recyclerView = ((UltimateRecyclerView) hasViews.findViewById(R.id.recyclerView));
        toolbar = ((Toolbar) hasViews.findViewById(R.id.toolbar));
        initViews();
    }

    /**
     * Posting to a main-looper Handler lets this be called from any thread. The toast appears on a
     * later loop pass, not before this method returns. Every posted method below has the same
     * timing.
     */
    @Override
    public void showToast(final String message) {
        handler.post(new Runnable() {


            public void run() {
                HotShareActivity_.super.showToast(message);
            }
        }
        );
    }

    @Override
    public void showConfirmDialog(final String title, final String content, final String yes, final String no, final com.afollestad.materialdialogs.n.j callback) {
        handler.post(new Runnable() {


            public void run() {
                HotShareActivity_.super.showConfirmDialog(title, content, yes, no, callback);
            }
        }
        );
    }

    @Override
    public void showOptionsDialog(final String content, final String content2, final int inputType, final View.OnClickListener clickListener, final com.github.melreria.qrscanner.i.FillInDialog.FillInListener fillInListener) {
        handler.post(new Runnable() {


            public void run() {
                HotShareActivity_.super.showOptionsDialog(content, content2, inputType, clickListener, fillInListener);
            }
        }
        );
    }

    @Override
    public void showLoadingDialog(final String content, final String content2, final boolean b, final boolean b2) {
        handler.post(new Runnable() {


            public void run() {
                HotShareActivity_.super.showLoadingDialog(content, content2, b, b2);
            }
        }
        );
    }

    @Override
    public void showMessageDialog(final String content, final String content2, final String reload) {
        handler.post(new Runnable() {


            public void run() {
                HotShareActivity_.super.showMessageDialog(content, content2, reload);
            }
        }
        );
    }

    @Override
    public void dismissOptionsDialog() {
        handler.post(new Runnable() {


            public void run() {
                HotShareActivity_.super.dismissOptionsDialog();
            }
        }
        );
    }

    @Override
    public void dismissLoadingDialog() {
        handler.post(new Runnable() {


            public void run() {
                HotShareActivity_.super.dismissLoadingDialog();
            }
        }
        );
    }

    @Override
    public void hideMessageDialog() {
        handler.post(new Runnable() {


            public void run() {
                HotShareActivity_.super.hideMessageDialog();
            }
        }
        );
    }

    @Override
    public void setRefreshing(final boolean b) {
        handler.post(new Runnable() {


            public void run() {
                HotShareActivity_.super.setRefreshing(b);
            }
        }
        );
    }

    @Override
    public void showEmptyView() {
        handler.post(new Runnable() {


            public void run() {
                HotShareActivity_.super.showEmptyView();
            }
        }
        );
    }

    @Override
    public void showShares(final List<Share> shares, final boolean b) {
        handler.post(new Runnable() {


            public void run() {
                HotShareActivity_.super.showShares(shares, b);
            }
        }
        );
    }

    @Override
    public void setLoadMoreEnabled(final boolean b) {
        handler.post(new Runnable() {


            public void run() {
                HotShareActivity_.super.setLoadMoreEnabled(b);
            }
        }
        );
    }

    /**
     * Routed through org.a.b.a_2.a rather than through the main-looper handler used by the methods
     * above.
     */
    @Override
    public void refreshList() {
        org.a.b.a_2.a(new org.a.b.a_2.a_3("", 0, ""){


            public void a() {
                HotShareActivity_.super.refreshList();
            }
        }
        );
    }

    @Override
    public void clearList() {
        org.a.b.a_2.a(new org.a.b.a_2.a_3("", 0, ""){


            public void a() {
                HotShareActivity_.super.clearList();
            }
        }
        );
    }

    /**
     * The constructor used decides how a(requestCode) starts the activity.
     */
    public static class IntentBuilder
        extends org.a.b.a.a_2<IntentBuilder>
    {

        private android.support.v4.app.Fragment supportFragment;
        private Fragment fragment;

        public IntentBuilder(Context context) {
            super(context, HotShareActivity_.class);
        }

        public IntentBuilder(Fragment fragment) {
            super(fragment.getActivity(), HotShareActivity_.class);
            this.fragment = fragment;
        }

        public IntentBuilder(android.support.v4.app.Fragment fragment) {
            super(fragment.r(), HotShareActivity_.class);
            supportFragment = fragment;
        }

        /**
         * Checks go support fragment first, then framework fragment, then plain context. That way
         * a result returns to the fragment that asked for it whenever one was given.
         */
        @Override
        public void a(int requestCode) {
            if (supportFragment!= null) {
                supportFragment.a(c, requestCode);
            } else {
                if (fragment!= null) {
                    // JELLY_BEAN (API 16) added the startActivityForResult overload that takes an
                    // options Bundle. Older releases use the call without it, so that argument is
                    // dropped there.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        fragment.startActivityForResult(c, requestCode, a);
                    } else {
                        fragment.startActivityForResult(c, requestCode);
                    }
                } else {
                    // Only an Activity can receive a result. For any other Context startActivity
                    // is used and requestCode is ignored.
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

/*
 * Extends RegisterActivity with view binding, thread routing and a launch helper. onCreate
 * registers the activity on its own notifier while the parent's onCreate runs, then sets
 * activity_register. That call fires onViewChanged, which binds the account, password,
 * confirmation and toolbar views before init. register hands the parent's work to
 * BackgroundExecutor, while the dialog, toast and openMain calls are posted to the main looper, so
 * they reach the parent on the UI thread whichever thread makes them. The nested IntentBuilder
 * launches this activity from a Context or from either kind of fragment.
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

import com.github.melreria.qrscanner.R;
import com.github.melreria.qrscanner.i.FillInDialog;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class RegisterActivity_ extends RegisterActivity implements HasViews, OnViewChangedListener
{
	/**
	 * Per-instance notifier; the setContentView overrides notify it directly.
	 */
	private final OnViewChangedNotifier lifecycleHelper = new OnViewChangedNotifier();
	/**
	 * Handler on the main looper, shared by the posted overrides.
	 */
	private Handler handler = new Handler(Looper.getMainLooper());

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The swap must come before bindLifecycle, whose registration attaches to the current
		// notifier.
		OnViewChangedNotifier previousHelper = OnViewChangedNotifier.replaceNotifier(lifecycleHelper);
		bindLifecycle(savedInstanceState);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previousHelper);
		// The layout is set after the notifier is restored; the override still binds views because
		// it notifies lifecycleHelper itself.
		setContentView(R.layout.activity_register);
	}

	private void bindLifecycle(Bundle savedInstanceState) {
		OnViewChangedNotifier.registerOnViewChangedListener(this);
	}

	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		// Notify after super so the fields bind to the new views. Repeated calls rebind and rerun
		// init.
		lifecycleHelper.notifyViewChanged(this);
	}

	@Override
	public void setContentView(View view, ViewGroup.LayoutParams params) {
		super.setContentView(view, params);
		lifecycleHelper.notifyViewChanged(this);
	}

	@Override
	public void setContentView(View view) {
		super.setContentView(view);
		lifecycleHelper.notifyViewChanged(this);
	}

	public static RegisterActivity_.IntentBuilder intentBuilder(Context context) {
		return new RegisterActivity_.IntentBuilder(context);
	}

	public static RegisterActivity_.IntentBuilder intentBuilderFromFragment(Fragment fragment) {
		return new RegisterActivity_.IntentBuilder(fragment);
	}

	public static RegisterActivity_.IntentBuilder intentBuilderFromSupportFragment(android.support.v4.app.Fragment fragment) {
		return new RegisterActivity_.IntentBuilder(fragment);
	}

	@Override
	public  boolean onKeyDown(int keyCode, KeyEvent event) {
		// ECLAIR is API 5. On older platforms the first non-repeated back press calls
		// onBackPressed here, and the parent also sees the key.
		if ((  SdkVersionHelper.getSdkInt() < Build.VERSION_CODES.ECLAIR )  && (  keyCode == KeyEvent.KEYCODE_BACK )  && (  event.getRepeatCount() == 0 ) ) {
			onBackPressed();
		}
		return super .onKeyDown(keyCode,event);
	}

	@Override
	public void onViewChanged(HasViews hasViews) {
		// Ids and fields differ; for example, editPassword2 feeds confirmInput. No click listeners
		// are wired here, and init runs only after all four lookups.
		accountInput = (EditText) hasViews.findViewById(R.id.editAccount);
		passwordInput = (EditText) hasViews.findViewById(R.id.editPassword);
		confirmInput = (EditText) hasViews.findViewById(R.id.editPassword2);
		toolbar = (Toolbar) hasViews.findViewById(R.id.toolbar);
		init();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflates menu_register_activity before the parent adds its own items.
		getMenuInflater().inflate(R.menu.menu_register_activity, menu);
		return super .onCreateOptionsMenu(menu);
	}

	@Override
	public void showLoadingDialog(final String title,final String message,final boolean cancelable,final boolean canceledOnTouchOutside) {
		// Posted, so the loading dialog shows on the UI thread after the caller returns.
		handler.post(new Runnable() {
			@Override
			public void run() {
				RegisterActivity_.super.showLoadingDialog(title,message,cancelable,canceledOnTouchOutside);
			}
		});
	}

	@Override
	public void showOptionsDialog(final String title,final String hint,final int position,final View.OnClickListener listener,final FillInDialog.FillInListener fillInListener) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				RegisterActivity_.super.showOptionsDialog(title,hint,position,listener,fillInListener);
			}
		});
	}

	@Override
	public void showMessageDialog(final String title,final String message,final String ok) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				RegisterActivity_.super.showMessageDialog(title,message,ok);
			}
		});
	}

	@Override
	public void showConfirmDialog(final String title,final String message,final String positive,final String negative,final com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback callback) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				RegisterActivity_.super.showConfirmDialog(title,message,positive,negative,callback);
			}
		});
	}

	@Override
	public void dismissLoadingDialog() {
		// Runs after any earlier posts from the same thread, so a dismiss queued after a show does
		// not overtake it.
		handler.post(new Runnable() {
			@Override
			public void run() {
				RegisterActivity_.super.dismissLoadingDialog();
			}
		});
	}

	@Override
	public void hideMessageDialog() {
		handler.post(new Runnable() {
			@Override
			public void run() {
				RegisterActivity_.super.hideMessageDialog();
			}
		});
	}

	@Override
	public void showToast(final String message) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				RegisterActivity_.super.showToast(message);
			}
		});
	}

	@Override
	public void dismissOptionsDialog() {
		handler.post(new Runnable() {
			@Override
			public void run() {
				RegisterActivity_.super.dismissOptionsDialog();
			}
		});
	}

	@Override
	public void openMain() {
		// openMain is deferred to the main thread like the dialogs and keeps its order relative to
		// earlier posted calls.
		handler.post(new Runnable() {
			@Override
			public void run() {
				RegisterActivity_.super.openMain();
			}
		});
	}

	@Override
	public void register(final String account,final String password) {
		// account and password are captured by the task. register returns before the parent's
		// register starts, so the caller cannot read its outcome here.
		BackgroundExecutor.execute(new BackgroundExecutor.Task("",0,"") {
			@Override
			public void execute() {
				// The qualified super runs the parent's register on the executor thread; calling
				// register on this would queue it again.
				RegisterActivity_.super.register(account,password);
			}
		});
	}

	/**
	 * Intent builder for RegisterActivity_; the constructor used decides where startForResult
	 * routes.
	 */
	public static class IntentBuilder
	extends ActivityIntentBuilder<RegisterActivity_.IntentBuilder>
	{

		private Fragment fragment;

		private android.support.v4.app.Fragment supportFragment;

		public IntentBuilder(Context context) {
			super(context, RegisterActivity_.class);
		}

		public IntentBuilder(Fragment fragment) {
			super(fragment.getActivity(), RegisterActivity_.class);
			this.fragment = fragment;
		}

		public IntentBuilder(android.support.v4.app.Fragment fragment) {
			super(fragment.getActivity(), RegisterActivity_.class);
			this.supportFragment = fragment;
		}

		@Override
		public void startForResult(int requestCode) {
			// Routing order is support fragment, then framework fragment, then Activity context,
			// then any other context.
			if (supportFragment!= null) {
				supportFragment.startActivityForResult(intent, requestCode);
			}  else {
				if (fragment!= null) {
					if (Build.VERSION.SDK_INT>= Build.VERSION_CODES.JELLY_BEAN) {
						fragment.startActivityForResult(intent, requestCode, this.lastOptions);
					}  else {
						fragment.startActivityForResult(intent, requestCode);
					}
				}  else {
					if (context instanceof Activity) {
						// ActivityCompat takes lastOptions and handles older versions itself.
						ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
					}  else {
						// startActivity with a Bundle exists from JELLY_BEAN; requestCode is not
						// used on either branch.
						if (Build.VERSION.SDK_INT>= Build.VERSION_CODES.JELLY_BEAN) {
							context.startActivity(intent, lastOptions);
						}  else {
							context.startActivity(intent);
						}
					}
				}
			}
		}

	}

}

/*
 * Extends CaptureActivity with view binding, thread routing and a launch helper. onCreate
 * registers the activity on its own notifier while the parent's onCreate runs, then sets
 * activity_main. That setContentView call fires onViewChanged, which looks up the views into
 * inherited fields, wires the flash button and calls afterViews. The dialog, toast, user and error
 * methods are queued onto the main looper before the parent runs them, while loadData and
 * loadDataWith hand the parent's work to BackgroundExecutor. The nested IntentBuilder starts this
 * activity from a Context, a framework fragment or a support fragment.
 */
package com.github.melreria.qrscanner.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v4.app.ActivityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.avos.avoscloud.AVUser;
import com.github.clans.fab.FloatingActionButton;
import com.github.melreria.qrscanner.R;
import com.github.melreria.qrscanner.i.FillInDialog;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MainActivity_ extends CaptureActivity implements HasViews, OnViewChangedListener
{
	/**
	 * Notifier owned by this instance; it is current only around registration and the parent's
	 * onCreate, and the setContentView overrides fire it directly.
	 */
	private final OnViewChangedNotifier lifecycleHelper = new OnViewChangedNotifier();
	/**
	 * Bound to the main looper, so anything posted here runs on the UI thread whichever thread
	 * calls the display methods.
	 */
	private Handler handler = new Handler(Looper.getMainLooper());

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// replaceNotifier installs this activity's notifier as the current one and returns the old
		// one. The registration in bindLifecycle attaches to whichever notifier is current, so it
		// must run between this swap and the restore below.
		OnViewChangedNotifier previousHelper = OnViewChangedNotifier.replaceNotifier(lifecycleHelper);
		bindLifecycle(savedInstanceState);
		super.onCreate(savedInstanceState);
		// Puts the previous notifier back so listeners registered after this point do not attach
		// to this activity's notifier.
		OnViewChangedNotifier.replaceNotifier(previousHelper);
		// The layout is set after the parent's onCreate has finished, so views are bound and
		// afterViews runs only then.
		setContentView(R.layout.activity_main);
	}

	/**
	 * The bundle is not read; the method only registers this activity with the notifier current at
	 * call time.
	 */
	private void bindLifecycle(Bundle savedInstanceState) {
		OnViewChangedNotifier.registerOnViewChangedListener(this);
	}

	@Override
	public void setContentView(int layoutResID) {
		// The parent sets the view first so the lookups in onViewChanged find the new hierarchy;
		// each call rebinds the fields and runs afterViews again.
		super.setContentView(layoutResID);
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

	/**
	 * Static factories for IntentBuilder; the fragment variants make a started result return to
	 * that fragment.
	 */
	public static MainActivity_.IntentBuilder intentBuilder(Context context) {
		return new MainActivity_.IntentBuilder(context);
	}

	public static MainActivity_.IntentBuilder intentBuilderFromFragment(Fragment fragment) {
		return new MainActivity_.IntentBuilder(fragment);
	}

	public static MainActivity_.IntentBuilder intentBuilderFromSupportFragment(android.support.v4.app.Fragment fragment) {
		return new MainActivity_.IntentBuilder(fragment);
	}

	@Override
	public  boolean onKeyDown(int keyCode, KeyEvent event) {
		// Below SDK 5 (ECLAIR) the first back press, with repeat count 0, calls onBackPressed
		// here; held-down repeats are skipped. The key still goes on to the parent, whose result
		// is returned.
		if ((  SdkVersionHelper.getSdkInt() < 5 )  && (  keyCode == KeyEvent.KEYCODE_BACK )  && (  event.getRepeatCount() == 0 ) ) {
			onBackPressed();
		}
		return super .onKeyDown(keyCode,event);
	}

	@Override
	public void onViewChanged(HasViews hasViews) {
		// findViewById returns null for an id that is missing from the current layout, so any of
		// these fields can be null after a layout change.
		imgTopBar = (ImageView) hasViews.findViewById(R.id.imgTopBar);
		captureCropLayout = (RelativeLayout) hasViews.findViewById(R.id.captureCropLayout);
		drawerLayout = (DrawerLayout) hasViews.findViewById(R.id.drawerLayout);
		menuFlash = (FloatingActionButton) hasViews.findViewById(R.id.menuFlash);
		toolbar = (Toolbar) hasViews.findViewById(R.id.toolbar);
		captureContainer = (FrameLayout) hasViews.findViewById(R.id.captureContainer);
		captureScanLine = (ImageView) hasViews.findViewById(R.id.captureScanLine);
		navigator = (NavigationView) hasViews.findViewById(R.id.navigator);
		capturePreview = (SurfaceView) hasViews.findViewById(R.id.capturePreview);
		{
			// The click listener is attached only when the layout contains the flash button; it is
			// handed this activity.
			if (menuFlash!=null) {
				menuFlash.setOnClickListener(new MenuFlashClickListener(this));
			}
		}
		// Called last so afterViews sees the fields above already assigned.
		afterViews();
	}



	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Adds the menu_main items first; the parent may add more and decides the return value.
		getMenuInflater().inflate(R.menu.menu_main, menu);
		return super .onCreateOptionsMenu(menu);
	}

	@Override
	public void showMessageDialog(final String title,final String message,final String ok) {
		// post queues the call even when already on the main thread, so the dialog appears after
		// the caller returns. Posts from one thread run in the order they were made, so a show
		// followed by a dismiss stays in that order.
		handler.post(new Runnable() {
			@Override
			public void run() {
				// The qualified super reaches the parent's implementation; calling
				// showMessageDialog on this would post again without end.
				MainActivity_.super.showMessageDialog(title,message,ok);
			}
		});
	}

	@Override
	public void showLoadingDialog(final String title,final String message,final boolean cancelable,final boolean canceledOnTouchOutside) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				MainActivity_.super.showLoadingDialog(title,message,cancelable,canceledOnTouchOutside);
			}
		});
	}

	@Override
	public void showToast(final String message) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				MainActivity_.super.showToast(message);
			}
		});
	}

	@Override
	public void showConfirmDialog(final String title,final String message,final String positive,final String negative,final com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback callback) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				MainActivity_.super.showConfirmDialog(title,message,positive,negative,callback);
			}
		});
	}

	@Override
	public void showOptionsDialog(final String title,final String message,final int position,final View.OnClickListener listener,final FillInDialog.FillInListener callback) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				MainActivity_.super.showOptionsDialog(title,message,position,listener,callback);
			}
		});
	}

	@Override
	public void hideMessageDialog() {
		handler.post(new Runnable() {
			@Override
			public void run() {
				MainActivity_.super.hideMessageDialog();
			}
		});
	}

	@Override
	public void dismissOptionsDialog() {
		handler.post(new Runnable() {
			@Override
			public void run() {
				MainActivity_.super.dismissOptionsDialog();
			}
		});
	}

	@Override
	public void dismissLoadingDialog() {
		handler.post(new Runnable() {
			@Override
			public void run() {
				MainActivity_.super.dismissLoadingDialog();
			}
		});
	}

	@Override
	public void showUser(final AVUser user) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				MainActivity_.super.showUser(user);
			}
		});
	}

	@Override
	public void showError(final String message) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				MainActivity_.super.showError(message);
			}
		});
	}

	@Override
	public void loadData() {
		// Queues the parent's loadData on BackgroundExecutor and returns at once, so the parent's
		// work runs off the UI thread.
		BackgroundExecutor.execute(new BackgroundExecutor.Task("",0,"") {
			@Override
			public void execute() {
				MainActivity_.super.loadData();
			}
		});
	}

	@Override
	public void loadDataWith(final String content) {
		// content is captured by the task. An exception thrown inside the task happens on the
		// executor's thread and never reaches the caller.
		BackgroundExecutor.execute(new BackgroundExecutor.Task("",0,"") {
			@Override
			public void execute() {
				MainActivity_.super.loadDataWith(content);
			}
		});
	}

	/**
	 * Builds the Intent for MainActivity_ and records the kind of caller, so startForResult can
	 * deliver the result there.
	 */
	public static class IntentBuilder
	extends ActivityIntentBuilder<MainActivity_.IntentBuilder>
	{

		private Fragment fragment;

		private android.support.v4.app.Fragment supportFragment;

		public IntentBuilder(Context context) {
			super(context, MainActivity_.class);
		}

		public IntentBuilder(Fragment fragment) {
			// The fragment's activity becomes the context, and the fragment is kept so the result
			// returns to its onActivityResult.
			super(fragment.getActivity(), MainActivity_.class);
			this.fragment = fragment;
		}

		public IntentBuilder(android.support.v4.app.Fragment fragment) {
			super(fragment.getActivity(), MainActivity_.class);
			this.supportFragment = fragment;
		}

		@Override
		public void startForResult(int requestCode) {
			// Caller precedence is support fragment, then framework fragment, then an Activity
			// context, then any other Context. The support-fragment branch passes no options
			// bundle.
			if (supportFragment!= null) {
				supportFragment.startActivityForResult(intent, requestCode);
			}  else {
				if (fragment!= null) {
					// The fragment overload that takes options exists from JELLY_BEAN (API 16), so
					// older devices drop lastOptions.
					if (Build.VERSION.SDK_INT>= Build.VERSION_CODES.JELLY_BEAN) {
						fragment.startActivityForResult(intent, requestCode, this.lastOptions);
					}  else {
						fragment.startActivityForResult(intent, requestCode);
					}
				}  else {
					if (context instanceof Activity) {
						// ActivityCompat handles the options bundle across versions itself, so no
						// version check is needed here.
						ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
					}  else {
						// A non-Activity context cannot receive a result, so requestCode is unused
						// on this path and a plain start is made.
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

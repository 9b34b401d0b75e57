/*
 * Extends MemberActivity with view binding, thread routing and a launch helper, following the same
 * pattern as MainActivity_. onCreate registers the activity on its own notifier around the
 * parent's onCreate, then sets activity_user_member. That call fires onViewChanged, which binds
 * the avatar, counters, pager, tabs, toolbar and donate button and then calls init. Display
 * methods such as showCount, showAvatar and showTabs are posted to the main looper before the
 * parent runs them. The nested IntentBuilder launches this activity from a Context or from either
 * kind of fragment.
 */
package com.github.melreria.qrscanner.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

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

import java.util.List;

public final class MemberActivity_ extends MemberActivity implements HasViews, OnViewChangedListener
{
	/**
	 * Private to this instance; it is current only while the listener is registered and the
	 * parent's onCreate runs.
	 */
	private final OnViewChangedNotifier lifecycleHelper = new OnViewChangedNotifier();
	/**
	 * Main-looper handler used by the display overrides below, so their parent calls run on the UI
	 * thread.
	 */
	private Handler handler = new Handler(Looper.getMainLooper());

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Registration must happen while this notifier is current, because
		// registerOnViewChangedListener attaches to whichever notifier was last installed.
		OnViewChangedNotifier previousHelper = OnViewChangedNotifier.replaceNotifier(lifecycleHelper);
		bindLifecycle(savedInstanceState);
		super.onCreate(savedInstanceState);
		// Restored before setContentView. The notify in setContentView uses lifecycleHelper
		// directly, so binding does not depend on which notifier is current.
		OnViewChangedNotifier.replaceNotifier(previousHelper);
		// Runs after the parent's onCreate, so init sees the parent's setup done and the fields
		// bound.
		setContentView(R.layout.activity_user_member);
	}

	/**
	 * The bundle is not used; only the listener registration matters.
	 */
	private void bindLifecycle(Bundle savedInstanceState) {
		OnViewChangedNotifier.registerOnViewChangedListener(this);
	}

	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		// Notify after super so the lookups see the new views. Each call rebinds every field and
		// reruns init.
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
	public static MemberActivity_.IntentBuilder intentBuilder(Context context) {
		return new MemberActivity_.IntentBuilder(context);
	}

	public static MemberActivity_.IntentBuilder intentBuilderFromFragment(Fragment fragment) {
		return new MemberActivity_.IntentBuilder(fragment);
	}

	public static MemberActivity_.IntentBuilder intentBuilderFromSupportFragment(android.support.v4.app.Fragment fragment) {
		return new MemberActivity_.IntentBuilder(fragment);
	}

	@Override
	public  boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back key on platforms below API 5: only the first press, with repeat count 0, calls
		// onBackPressed, and the event still passes to the parent.
		if ((  SdkVersionHelper.getSdkInt() < 5 )  && (  keyCode == KeyEvent.KEYCODE_BACK )  && (  event.getRepeatCount() == 0 ) ) {
			onBackPressed();
		}
		return super .onKeyDown(keyCode,event);
	}

	@Override
	public void onViewChanged(HasViews hasViews) {
		// Layout ids differ from the field names here; for example, imageAvatar feeds avatar and
		// btnDonate feeds button. Renaming an id in the layout means changing it here too.
		avatar = (SimpleDraweeView) hasViews.findViewById(R.id.imageAvatar);
		shareCount = (TextView) hasViews.findViewById(R.id.textShareItem);
		viewPager = (ViewPager) hasViews.findViewById(R.id.viewPager);
		tabLayout = (TabLayout) hasViews.findViewById(R.id.tabLayout);
		toolbar = (Toolbar) hasViews.findViewById(R.id.toolbar);
		button = (Button) hasViews.findViewById(R.id.btnDonate);
		collectCount = (TextView) hasViews.findViewById(R.id.textCollectItem);
		{
			// Null-checked so a layout without btnDonate skips the listener instead of failing.
			if (button!=null) {
				button.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						// The qualified this targets the activity, not the anonymous listener, and
						// calls its button() handler.
						MemberActivity_.this.button();
					}
				});
			}
		}
		// init runs after the lookups so it can use the bound fields.
		init();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflates menu_member_activity, then lets the parent add items and choose the return
		// value.
		getMenuInflater().inflate(R.menu.menu_member_activity, menu);
		return super .onCreateOptionsMenu(menu);
	}

	@Override
	public void showToast(final String message) {
		// Posting defers the toast until the main queue reaches it, even when this is called on
		// the UI thread.
		handler.post(new Runnable() {
			@Override
			public void run() {
				// The qualified super calls the parent's version directly, so the call is not
				// posted again.
				MemberActivity_.super.showToast(message);
			}
		});
	}

	@Override
	public void showOptionsDialog(final String title,final String hint,final int position,final View.OnClickListener listener,final FillInDialog.FillInListener fillInListener) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				MemberActivity_.super.showOptionsDialog(title,hint,position,listener,fillInListener);
			}
		});
	}

	@Override
	public void hideMessageDialog() {
		handler.post(new Runnable() {
			@Override
			public void run() {
				MemberActivity_.super.hideMessageDialog();
			}
		});
	}

	@Override
	public void showLoadingDialog(final String title,final String message,final boolean cancelable,final boolean canceledOnTouchOutside) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				MemberActivity_.super.showLoadingDialog(title,message,cancelable,canceledOnTouchOutside);
			}
		});
	}

	@Override
	public void dismissOptionsDialog() {
		handler.post(new Runnable() {
			@Override
			public void run() {
				MemberActivity_.super.dismissOptionsDialog();
			}
		});
	}

	@Override
	public void showMessageDialog(final String title,final String message,final String ok) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				MemberActivity_.super.showMessageDialog(title,message,ok);
			}
		});
	}

	@Override
	public void dismissLoadingDialog() {
		handler.post(new Runnable() {
			@Override
			public void run() {
				MemberActivity_.super.dismissLoadingDialog();
			}
		});
	}

	@Override
	public void showConfirmDialog(final String title,final String message,final String positive,final String negative,final com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback callback) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				MemberActivity_.super.showConfirmDialog(title,message,positive,negative,callback);
			}
		});
	}

	@Override
	public void showCount(final int count) {
		// count is captured as a final int, so a later change by the caller cannot affect the
		// posted call.
		handler.post(new Runnable() {
			@Override
			public void run() {
				MemberActivity_.super.showCount(count);
			}
		});
	}

	@Override
	public void showAvatar(final AVUser user) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				MemberActivity_.super.showAvatar(user);
			}
		});
	}

	@Override
	public void showTabs(final List<com.github.melreria.qrscanner.model.ScanResult> results) {
		// The list reference is captured, not its contents, so changes the caller makes before the
		// post runs are seen by the parent's showTabs.
		handler.post(new Runnable() {
			@Override
			public void run() {
				MemberActivity_.super.showTabs(results);
			}
		});
	}

	@Override
	public void refreshUserInfo() {
		// Runs super.refreshUserInfo off the main thread and returns at once. Output goes back through
		// the posted display methods.
		BackgroundExecutor.execute(new BackgroundExecutor.Task("",0,"") {
			@Override
			public void execute() {
				MemberActivity_.super.refreshUserInfo();
			}
		});
	}

	@Override
	public void loadTabs() {
		// Queued independently of refreshUserInfo; the code here imposes no order between the two.
		BackgroundExecutor.execute(new BackgroundExecutor.Task("",0,"") {
			@Override
			public void execute() {
				MemberActivity_.super.loadTabs();
			}
		});
	}

	/**
	 * Intent builder targeting MemberActivity_; which fragment field is non-null records the kind
	 * of caller.
	 */
	public static class IntentBuilder
	extends ActivityIntentBuilder<MemberActivity_.IntentBuilder>
	{

		private Fragment fragment;

		private android.support.v4.app.Fragment supportFragment;

		public IntentBuilder(Context context) {
			super(context, MemberActivity_.class);
		}

		public IntentBuilder(Fragment fragment) {
			// The fragment's activity supplies the context for the Intent.
			super(fragment.getActivity(), MemberActivity_.class);
			this.fragment = fragment;
		}

		public IntentBuilder(android.support.v4.app.Fragment fragment) {
			super(fragment.getActivity(), MemberActivity_.class);
			this.supportFragment = fragment;
		}

		@Override
		public void startForResult(int requestCode) {
			// The support fragment wins when it is set, and its call passes no lastOptions.
			if (supportFragment!= null) {
				supportFragment.startActivityForResult(intent, requestCode);
			}  else {
				if (fragment!= null) {
					// The fragment call that takes options needs JELLY_BEAN; below that the
					// options are left out.
					if (Build.VERSION.SDK_INT>= Build.VERSION_CODES.JELLY_BEAN) {
						fragment.startActivityForResult(intent, requestCode, this.lastOptions);
					}  else {
						fragment.startActivityForResult(intent, requestCode);
					}
				}  else {
					// Only an Activity context can receive a result. Other contexts fall through
					// to a plain start that ignores requestCode.
					if (context instanceof Activity) {
						ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
					}  else {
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

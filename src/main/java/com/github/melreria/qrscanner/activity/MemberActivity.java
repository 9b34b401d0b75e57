/*
 * Builds the signed-in member's page: a toolbar titled with the nickname, an avatar, two counters
 * and a two-tab pager, with a button to DonationActivity_ and a menu item to UserInfoActivity_.
 * After the views are bound, init sets up the toolbar and the pager, then starts loadTabs, whose
 * records reach showTabs on the UI thread. Each onResume runs refreshUserInfo off the UI thread
 * and passes its results to UI-thread methods.
 */
package com.github.melreria.qrscanner.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.avos.avoscloud.AVFile;
import com.avos.avoscloud.AVUser;
import com.facebook.drawee.view.SimpleDraweeView;
import com.github.melreria.qrscanner.R;
import com.github.melreria.qrscanner.adapter.RecordPagerAdapter;
import com.github.melreria.qrscanner.query.UserQuery;
import com.github.melreria.qrscanner.model.ScanResult;
import com.github.melreria.qrscanner.j.DateFormatter;
import com.github.melreria.qrscanner.j.DonationRatioCalculator;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.OptionsMenu;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

import java.util.ArrayList;
import java.util.List;

@EActivity(R.layout.activity_user_member)
@OptionsMenu(R.menu.menu_member_activity)
public class MemberActivity extends BaseActivity {

    @ViewById
    Toolbar toolbar;

    @ViewById
    SimpleDraweeView avatar;

    @ViewById
    TextView collectCount;

    @ViewById
    TextView shareCount;

    @ViewById
    Button button;

    @ViewById
    TabLayout tabLayout;

    @ViewById
    ViewPager viewPager;

    /**
     * Created empty in setupPager and filled later by showTabs, so it must exist before loadTabs
     * posts its result.
     */
    private RecordPagerAdapter pagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before the content view is installed, so this runs
        // before the layout is set.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        // Transparent status and navigation bars, with the layout drawn behind them
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            final Window win = getWindow();
            win.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                    | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            win.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            // Without this flag, the status and navigation bar colours set below have no effect.
            win.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            win.setStatusBarColor(Color.TRANSPARENT);
            win.setNavigationBarColor(Color.TRANSPARENT);
        }
    }

    @AfterViews
    public void init() {
        setSupportActionBar(toolbar);
        //设置toolbar
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        if (AVUser.getCurrentUser() != null) {
            String nickname = (String) AVUser.getCurrentUser().get("nickname");
            setTitle(nickname);
        } else {
            setTitle(getString(R.string.nickname));
        }

        // Must run before loadTabs, because loadTabs ends in showTabs, which writes into the
        // adapter created here.
        setupPager();

        loadTabs();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, so the counters and avatar are read again each
        // time, not only at creation.
        refreshUserInfo();
    }

    @Background
    public void refreshUserInfo() {
        // One value feeds both counters, so showCount writes the same number into the collect and
        // share views.
        int count = DonationRatioCalculator.getInstance().computeRatio();
        showCount(count);

        // This is a blocking query, which is acceptable because the method runs off the UI thread;
        // a null result makes showAvatar fall back to the bundled drawable.
        AVUser user = UserQuery.getInstance().getCurrentUserWithAvatar();
        showAvatar(user);
    }

    @UiThread
    public void showCount(int count) {
        collectCount.setText(Integer.toString(count));
        shareCount.setText(Integer.toString(count));
    }

    @UiThread
    public void showAvatar(AVUser user) {
        // If a user is present but has no avatar file or an empty thumbnail URL, the view keeps
        // whatever image it already had; only a null user resets it to the default.
        if (user != null) {
            AVFile file = user.getAVFile("avatar");
            if (file != null) {
                String avatar = file.getThumbnailUrl(false, 140, 140);
                if (!TextUtils.isEmpty(avatar)) {
                    this.avatar.setImageURI(Uri.parse(avatar));
                }
            }
        } else {
            this.avatar.setImageURI(DateFormatter.resourceUri(this, R.drawable.ic_avatar_userinfo));
        }
    }

    @Click
    public void button() {
        Intent donation = new Intent(this, DonationActivity_.class);
        startActivity(donation);
    }

    private void setupPager() {
        pagerAdapter = new RecordPagerAdapter(this, null);
        // With only two tabs, a limit of one keeps both pages alive, so switching tabs does not
        // rebuild either page.
        viewPager.setOffscreenPageLimit(1);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
    }

    @Background
    public void loadTabs() {
        // Neither tab is loaded from the server: two fixed records are built locally, told apart
        // by their content text and by score 0 for collect and 1 for share.
        ScanResult collect = new ScanResult();
        collect.setLevel(0);
        collect.setMode(100);
        collect.setContent(getString(R.string.collect));
        collect.setScore(0);

        ScanResult share = new ScanResult();
        share.setLevel(0);
        share.setMode(100);
        share.setContent(getString(R.string.share));
        share.setScore(1);

        List<ScanResult> virtualRecords = new ArrayList<>();
        virtualRecords.add(collect);
        virtualRecords.add(share);

        showTabs(virtualRecords);
    }

    @UiThread
    public void showTabs(List<ScanResult> records) {
        pagerAdapter.setItems(records);
        pagerAdapter.refresh();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menuSettings) {
            Intent settings = new Intent(this, UserInfoActivity_.class);
            startActivity(settings);
        }
        // Every item goes on to the base class, including the settings item already handled above.
        return super.onOptionsItemSelected(item);
    }
}

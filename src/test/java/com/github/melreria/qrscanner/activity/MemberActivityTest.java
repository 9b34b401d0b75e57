/*
 * Checks the member screen: the signed-in user's nickname as title, the collection and share
 * quotas as text and as two pie charts in a view pager, the donate and settings navigation, and
 * that recreating the screen does not crash. Users, ratio ranges and donations come from
 * DonationRatioCalculatorTest's helpers. The quota singleton is reloaded with a donation-free user
 * after each test.
 */
package com.github.melreria.qrscanner.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.avos.avoscloud.AVUser;
import com.github.melreria.qrscanner.R;
import com.github.melreria.qrscanner.j.DonationRatioCalculator;
import com.github.melreria.qrscanner.j.DonationRatioCalculatorTest;
import com.github.melreria.qrscanner.model.lean.Record;
import com.github.melreria.qrscanner.model.lean.Share;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieDataSet;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MemberActivityTest {

    /**
     * The page fragment is found by the tag a FragmentPagerAdapter gives it, "android:switcher:"
     * plus the pager id and position. Its root view is the chart. Slice 0 is the used count and
     * slice 1 the remaining count, both compared exactly.
     */
    private static void assertPie(MemberActivity_ activity, int position, float used, float remaining) {
        Fragment page = activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + position);
        PieDataSet slices = ((PieChart) page.getView()).getData().getDataSet();
        assertEquals(used, slices.getEntryForIndex(0).getValue(), 0f);
        assertEquals(remaining, slices.getEntryForIndex(1).getValue(), 0f);
    }

    /** The calculator is an app singleton: leave it as an unloaded one would answer (the limit). */
    @After
    public void unloadQuota() throws Exception {
        DonationRatioCalculator.getInstance().load(DonationRatioCalculatorTest.signUp("nobody@example.com"));
    }

    @Test
    public void showsNicknameQuotaAndChartsAndOpensDonationAndSettings() throws Exception {
        AVUser user = DonationRatioCalculatorTest.signUp("member@example.com");
        user.put("nickname", "Neo");
        user.save();
        // One ratio range, [0, 100) with ratio 2, and a donation of 10 that falls inside it.
        DonationRatioCalculatorTest.range(0, 100, 2);
        DonationRatioCalculatorTest.donate(user, 10);
        DonationRatioCalculator.getInstance().load(user);
        // Three records: the first two (i = 0, 1) are collected and the third is not, so two
        // collections are used.
        for (int i = 0; i < 3; i++) {
            Record record = new Record();
            record.setUser(user);
            record.setCollection(i < 2 ? 1 : 0);
            record.save();
        }
        // One share is used.
        Share share = new Share();
        share.setUser(user);
        share.save();

        ActivityController<MemberActivity_> screen = Robolectric.buildActivity(MemberActivity_.class).setup();
        MemberActivity_ activity = screen.get();
        // The clock is advanced so delayed main-thread work runs, then anything it posted is
        // drained.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Neo", activity.getTitle().toString());
        // Both quotas show 20.
        assertEquals("20", ((TextView) activity.findViewById(R.id.textCollectItem)).getText().toString());
        assertEquals("20", ((TextView) activity.findViewById(R.id.textShareItem)).getText().toString());
        // The collection pie splits the 20 as 2 used and 18 remaining; the share pie as 1 used and
        // 19 remaining.
        assertPie(activity, 0, 2, 18);
        assertPie(activity, 1, 1, 19);

        activity.findViewById(R.id.btnDonate).performClick();
        assertEquals(DonationActivity_.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        shadowOf(activity).clickMenuItem(R.id.menuSettings);
        assertEquals(UserInfoActivity_.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Turning the screen restores the chart pages without their models; their count load must
        // not crash (a crash reaches the default handler).
        List<Throwable> crashes = new ArrayList<>();
        // The previous handler is restored in finally so later tests keep the normal crash
        // behaviour even if recreate throws.
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try {
            screen.recreate();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
        // Comparing with an empty list makes a failure print every captured crash.
        assertEquals(new ArrayList<Throwable>(), crashes);
    }

    @Test
    public void signedOutShowsTheDefaultNickname() {
        // Nobody is signed in here, so the title falls back to the default nickname string.
        MemberActivity_ activity = Robolectric.buildActivity(MemberActivity_.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.nickname), activity.getTitle().toString());
    }
}

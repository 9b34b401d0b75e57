/*
 * Boots the app under Robolectric through the manifest's launch intent and checks what application
 * startup left behind. These checks cover the image pipeline, the signed-out cloud session, the
 * subclass registrations, the open history database and the build-dependent cloud flags. It then
 * checks that every view field of the main screen is bound to the view of the same id name. It
 * ends by printing the toolbar title, the drawer header, the drawer items and the requested
 * permissions. The flag helper reads private static booleans by reflection.
 */
package com.github.melreria.qrscanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.AVQuery;
import com.avos.avoscloud.AVUser;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.github.melreria.qrscanner.db.RecordDatabase;
import com.github.melreria.qrscanner.model.lean.Donation;
import com.github.melreria.qrscanner.model.lean.MemberInfo;
import com.github.melreria.qrscanner.model.lean.Record;
import com.github.melreria.qrscanner.model.lean.Share;
import com.github.melreria.qrscanner.model.lean.SubscriptionRatio;
import com.github.melreria.qrscanner.model.lean.UserCounter;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as a launcher would: QRApplication's setup, then the manifest's launcher
 * activity, and prints what the main screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launcherOpensTheMainScreen() throws Exception {
        QRApplication app = (QRApplication) RuntimeEnvironment.getApplication();
        // The launch intent is resolved from the manifest, so a change of launcher activity
        // changes which class is built here.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull("no launcher activity in the manifest", launch);
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() drives create, start and resume. Idling the main looper afterwards runs work
        // that startup posted.
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // QRApplication.onCreate: image pipeline, LeanCloud (signed out, subclasses registered),
        // local history database.
        assertSame(app, QRApplication.getAppContext().getApplicationContext());
        assertTrue(Fresco.hasBeenInitialized());
        assertNull(AVUser.getCurrentUser());
        for (Class<? extends AVObject> model : Arrays.asList(Record.class, Share.class,
                UserCounter.class, MemberInfo.class, Donation.class, SubscriptionRatio.class)) {
            // A plain AVObject is saved under the model's class name. Querying the model class
            // then returns the registered subclass only if the name-to-class registration is in
            // place.
            new AVObject(model.getDeclaredConstructor().newInstance().getClassName()).save();
            assertEquals(model, ((List<?>) AVQuery.getQuery(model).find()).get(0).getClass());
        }
        assertTrue(RecordDatabase.getDatabase().isOpen());
        // A release build (BuildInfo.DEBUG false) runs cloud code in production, without debug logs.
        assertEquals(!BuildInfo.DEBUG, flag("com.avos.avoscloud.AVCloud", "productionMode"));
        assertEquals(BuildInfo.DEBUG, flag("com.avos.avoscloud.AVOSCloud", "debugLogEnabled"));

        // The main screen's views are bound: each view field holds the view of its id.
        for (Field field : launcher.getSuperclass().getDeclaredFields()) {
            // The fields are declared on the launcher's superclass, so the loop checks every
            // View-typed field declared there.
            if (View.class.isAssignableFrom(field.getType())) {
                field.setAccessible(true);
                // The field name must equal an id name. A name with no matching id gives 0,
                // findViewById returns null, and the assertSame below fails.
                int id = app.getResources().getIdentifier(field.getName(), "id", app.getPackageName());
                assertNotNull(field.getName(), field.get(activity));
                assertSame(field.getName(), activity.findViewById(id), field.get(activity));
            }
        }
        Toolbar toolbar = (Toolbar) activity.findViewById(R.id.toolbar);
        NavigationView navigator = (NavigationView) activity.findViewById(R.id.navigator);
        View header = navigator.getHeaderView(0);
        String headerText = ((TextView) header.findViewById(R.id.headerNickname)).getText().toString();
        // With no signed-in user, the drawer header shows the login string instead of a nickname.
        assertEquals(app.getString(R.string.login), headerText);

        StringBuilder report = new StringBuilder("App started: ").append(launcher.getName())
                .append("\n  title: ").append(toolbar.getTitle())
                .append("\n  drawer header: ").append(headerText)
                .append("\n  drawer items:");
        Menu menu = navigator.getMenu();
        // The titles are joined with ", ", and the first title is preceded by a single space.
        for (int i = 0; i < menu.size(); i++) {
            report.append(i == 0 ? " " : ", ").append(menu.getItem(i).getTitle());
        }
        // This records the permissions that the activity last asked for during startup.
        report.append("\n  asks for: ").append(Arrays.toString(
                shadowOf(activity).getLastRequestedPermission().requestedPermissions));
        System.out.println(report);
    }

    /**
     * getBoolean(null) only works on a static field, so the flag helper suits only the two
     * class-level switches read above.
     */
    private static boolean flag(String className, String name) throws Exception {
        Field field = Class.forName(className).getDeclaredField(name);
        field.setAccessible(true);
        return field.getBoolean(null);
    }
}

/*
 * Tests the drawer's list screens on a Robolectric device, with a signed-up user and data created
 * through the managers and queries. The helpers lay each list out very tall so that every row is
 * bound. They then tap, long-press, pick toolbar menu items, confirm dialogs and fill in the edit
 * dialog, idling the main looper after each step. Long-pressing starts a selection that later taps
 * add to. Delete and edit act on the selection. Cloud lists load ten rows per page plus a
 * load-more footer.
 */
package com.github.melreria.qrscanner.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.avos.avoscloud.AVQuery;
import com.avos.avoscloud.AVUser;
import com.github.melreria.qrscanner.R;
import com.github.melreria.qrscanner.db.dao.RecordManager;
import com.github.melreria.qrscanner.db.model.HistoryRecord;
import com.github.melreria.qrscanner.j.ObjectStore;
import com.github.melreria.qrscanner.model.lean.BaseModel;
import com.github.melreria.qrscanner.model.lean.Record;
import com.github.melreria.qrscanner.model.lean.Share;
import com.github.melreria.qrscanner.query.RecordQuery;
import com.github.melreria.qrscanner.query.ShareQuery;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** History, Collect, Hot shares and My shares: the four lists of the drawer. */
@RunWith(RobolectricTestRunner.class)
public class ListsTest {

    /**
     * Runs the main-looper tasks that are due, which is where the screens' callbacks and posted
     * work end up.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * signUp leaves the new user as the current user, and the screens require that. The same fixed
     * account is used in every test.
     */
    private static AVUser signIn() throws Exception {
        AVUser user = new AVUser();
        user.setUsername("lists@example.com");
        user.setPassword("secret1");
        user.signUp();
        return user;
    }

    private static <T extends Activity> T open(Class<T> activityClass) {
        T activity = Robolectric.buildActivity(activityClass).setup().get();
        idle();
        return activity;
    }

    /** The RecyclerView inside the activity's UltimateRecyclerView, as the screen lays it out. */
    private static RecyclerView list(Activity activity) {
        // The screen's recyclerView id names a wrapper view. The inner RecyclerView is the first
        // child of its first child, so this breaks if the wrapper's layout changes.
        ViewGroup ultimate = (ViewGroup) activity.findViewById(R.id.recyclerView);
        return (RecyclerView) ((ViewGroup) ultimate.getChildAt(0)).getChildAt(0);
    }

    /** The list laid out tall enough to hold every row. */
    private static RecyclerView tall(Activity activity) {
        RecyclerView list = list(activity);
        // A height of 100000 pixels is larger than all the rows together, so every row gets a view
        // holder and can be found by position.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 100000);
        return list;
    }

    private static View row(Activity activity, int position) {
        // Clicks go to the row's bg view. The holder lookup gives null for a position that is not
        // bound, so positions must be inside the list.
        return tall(activity).findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.bg);
    }

    /** The texts of the rows, top to bottom (the load-more footer has none). */
    private static List<String> rows(Activity activity) {
        RecyclerView list = tall(activity);
        List<String> texts = new ArrayList<>();
        // Only laid-out children are read. The footer has no textContent view, so text returns
        // null for it and it is skipped.
        for (int i = 0; i < list.getChildCount(); i++) {
            String text = text(list.getChildAt(i));
            if (text != null) texts.add(text);
        }
        return texts;
    }

    private static String text(View row) {
        TextView content = (TextView) row.findViewById(R.id.textContent);
        return content == null ? null : content.getText().toString();
    }

    private static void longPress(Activity activity, int... positions) {
        // Each press is followed by an idle so that selection changes, and the menu they bring up,
        // settle before the next press.
        for (int position : positions) {
            row(activity, position).performLongClick();
            idle();
        }
    }

    /** Picks an item of the toolbar's menu, which must be showing. */
    private static void menu(Activity activity, int itemId) {
        // This runs every queued main-looper task, delayed ones included, so the toolbar menu
        // rebuilt by the selection is present before the lookup.
        shadowOf(Looper.getMainLooper()).runToEndOfTasks();
        Toolbar toolbar = (Toolbar) activity.findViewById(R.id.toolbar);
        assertNotNull(toolbar.getMenu().findItem(itemId));
        toolbar.getMenu().performIdentifierAction(itemId, 0);
        idle();
    }

    private static void confirm() {
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        // Confirming starts the delete, and idling lets its callbacks update the list.
        idle();
    }

    /** Types into the fill-in dialog and presses OK; returns the dialog. */
    private static Dialog fillIn(String text) {
        return fillIn(ShadowDialog.getLatestDialog(), text);
    }

    /**
     * This overload reuses a dialog from an earlier call, for when the dialog stays open after a
     * refused entry.
     */
    private static Dialog fillIn(Dialog dialog, String text) {
        ((EditText) dialog.findViewById(R.id.editContent)).setText(text);
        dialog.findViewById(R.id.btnOk).performClick();
        idle();
        return dialog;
    }

    private static List<String> history() {
        List<String> contents = new ArrayList<>();
        // The order is whatever RecordManager returns, and the tests compare it with the on-screen
        // rows.
        for (HistoryRecord record : RecordManager.getInstance().getRecords()) contents.add(record.getContent());
        return contents;
    }

    private static List<String> range(String prefix, int from, int to) {
        List<String> texts = new ArrayList<>();
        // The list counts down from "from" to "to", both included. For example, range("scan ", 5,
        // 1) gives scan 5 through scan 1, and from smaller than to gives an empty list.
        for (int i = from; i >= to; i--) texts.add(prefix + i);
        return texts;
    }

    @Test
    public void historyListsOpensAndDeletesTheSelectedScansTwice() throws Exception {
        signIn();
        // The scans are saved oldest first, and the history shows the newest first, so the rows
        // read scan 5 down to scan 1.
        for (int i = 1; i <= 5; i++) RecordManager.getInstance().saveRecord("scan " + i);
        HistoryActivity_ activity = open(HistoryActivity_.class);
        assertEquals(range("scan ", 5, 1), rows(activity));

        // Row 1 is scan 4, so the tap opens ResultActivity_ with that text as the "result" extra.
        row(activity, 1).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ResultActivity_.class.getName(), intent.getComponent().getClassName());
        assertEquals("scan 4", intent.getStringExtra("result"));

        // This selects scan 5 and scan 3. The tap on row 3 then adds scan 2 instead of opening it,
        // so the delete removes three scans and leaves scan 4 and scan 1.
        longPress(activity, 0, 2);
        row(activity, 3).performClick(); // while selecting, a tap selects instead of opening
        assertNull(shadowOf(activity).getNextStartedActivity());
        menu(activity, R.id.menuDelete);
        confirm();
        assertEquals(Arrays.asList("scan 4", "scan 1"), history());
        assertEquals(history(), rows(activity));

        // Position 1 is now scan 1, so the second delete leaves only scan 4. This shows that the
        // selection was cleared after the first delete.
        longPress(activity, 1);
        menu(activity, R.id.menuDelete);
        confirm();
        assertEquals(Arrays.asList("scan 4"), history());
        assertEquals(history(), rows(activity));
    }

    @Test
    public void collectPagesOpensEditsAndDeletes() throws Exception {
        AVUser user = signIn();
        // There are twelve collected records, and one more record created through createRecord,
        // which the Collect list and its count never include.
        for (int i = 1; i <= 12; i++) RecordQuery.getInstance().saveRecord("collected " + i, "note " + i, 0, user);
        RecordQuery.getInstance().createRecord("only shared", "", 0, user);
        CollectActivity_ activity = open(CollectActivity_.class);
        // The first page is ten rows plus the load-more footer, giving eleven adapter items.
        assertEquals(11, list(activity).getAdapter().getItemCount()); // ten rows and the load-more footer
        assertEquals("collected 12", text(list(activity).getChildAt(0)));

        // Scrolling to the end asks for the next page. It holds two rows, fewer than ten, so the
        // footer goes away and the count becomes twelve.
        list(activity).scrollBy(0, 100000);
        idle();
        assertEquals(range("collected ", 12, 1), rows(activity));
        assertEquals(12, list(activity).getAdapter().getItemCount()); // a short page ends load-more

        row(activity, 0).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ResultActivity_.class.getName(), intent.getComponent().getClassName());
        assertEquals("collected 12", intent.getStringExtra("result"));
        // The intent's "record" extra is a key into ObjectStore, which hands the opened Record
        // object to the result screen.
        Record opened = (Record) ObjectStore.getInstance().get(intent.getStringExtra("record"));
        assertEquals("collected 12", opened.getScanContent());

        longPress(activity, 1);
        activity.onBackPressed(); // back leaves the selection, not the screen
        shadowOf(Looper.getMainLooper()).runToEndOfTasks();
        assertFalse(activity.isFinishing());
        assertNull(((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().findItem(R.id.menuEdit));
        // Position 1 is collected 11, and the edit dialog saves the typed text as that record's
        // description.
        longPress(activity, 1);
        menu(activity, R.id.menuEdit);
        fillIn("new note");
        Record saved = AVQuery.getQuery(Record.class).whereEqualTo("scanContent", "collected 11").find().get(0);
        assertEquals("new note", saved.getDescription());

        // The edit leaves collected 11 selected at position 1, so this press drops it. Positions 0
        // and 2 then select collected 12 and collected 10, the two rows the delete removes.
        longPress(activity, 1);
        longPress(activity, 0, 2);
        menu(activity, R.id.menuDelete);
        confirm();
        // Twelve collected records minus the two deleted leaves ten. The record created through
        // createRecord is still not counted.
        assertEquals(10, RecordQuery.getInstance().countCollectedRecords(user));
        List<String> left = new ArrayList<>(Arrays.asList("collected 11")); // edited last, so first
        left.addAll(range("collected ", 9, 1));
        assertEquals(left, rows(activity));
    }

    private static void share(AVUser user, String text) {
        // Each share gets a new record and an empty password.
        ShareQuery.getInstance().createShare(RecordQuery.getInstance().createRecord(text, "", 0, user), "", user);
    }

    @Test
    public void hotSharesPagesInPopularityOrderAndOpens() throws Exception {
        AVUser user = signIn();
        String[] byPopularity = new String[13];
        for (int i = 1; i <= 13; i++) {
            share(user, "shared " + i);
            // The newest share comes first, so fetching one row returns the share just created.
            Share share = ShareQuery.getInstance().listShares(user, 0, 1).get(0);
            // Multiplying by 5 modulo 13 gives every value from 0 to 12 exactly once for i from 1
            // to 13. For example, i = 5 gives 12 and goes to index 0, and i = 13 gives 0 and goes
            // to index 12.
            share.put("popularity", i * 5 % 13);
            share.save();
            byPopularity[12 - i * 5 % 13] = "shared " + i;
        }
        HotShareActivity_ activity = open(HotShareActivity_.class);
        // Ten rows plus the footer are shown before any scrolling, and the most popular share is
        // on top.
        assertEquals(11, list(activity).getAdapter().getItemCount());
        assertEquals(byPopularity[0], text(list(activity).getChildAt(0)));

        list(activity).scrollBy(0, 100000);
        idle();
        assertEquals(Arrays.asList(byPopularity), rows(activity));
        assertEquals(13, list(activity).getAdapter().getItemCount());

        // The last row is the least popular share, shared 13. Its Share object reaches the result
        // screen through ObjectStore under the "share" extra.
        row(activity, 12).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ResultActivity_.class.getName(), intent.getComponent().getClassName());
        assertEquals(byPopularity[12], intent.getStringExtra("result"));
        Share opened = (Share) ObjectStore.getInstance().get(intent.getStringExtra("share"));
        assertEquals(byPopularity[12], opened.getRecord().getScanContent());
    }

    @Test
    public void mySharesDeletesTheSelectedAndChangesAPassword() throws Exception {
        AVUser user = signIn();
        // The four shares are listed newest first, so the rows read mine 4 down to mine 1.
        for (int i = 1; i <= 4; i++) share(user, "mine " + i);
        ShareActivity_ activity = open(ShareActivity_.class);
        assertEquals(range("mine ", 4, 1), rows(activity));

        // Positions 0 and 2 are mine 4 and mine 2, which leaves mine 3 and mine 1, both in the
        // list and in the stored count.
        longPress(activity, 0, 2);
        menu(activity, R.id.menuDelete);
        confirm();
        assertEquals(Arrays.asList("mine 3", "mine 1"), rows(activity));
        assertEquals(2, ShareQuery.getInstance().countShares(user));

        // Position 1 is now mine 1, and its password is the one being edited.
        longPress(activity, 1);
        menu(activity, R.id.menuEdit);
        // The empty entry gives the change_fail toast and the dialog stays open, so the next
        // attempt types into the same dialog.
        Dialog dialog = fillIn("");     // an empty password is refused and the dialog stays
        assertEquals(activity.getString(R.string.change_fail), ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        fillIn(dialog, "pass12");
        assertEquals(activity.getString(R.string.change_success), ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());
        Share saved = ShareQuery.getInstance().listShares(user, 0, 10).get(0); // saved last, so first
        assertEquals("mine 1", saved.getRecord().getScanContent());
        // The password is stored as a plain string under FIELD_PASSWORD, so the test reads it back
        // unchanged.
        assertEquals("pass12", saved.getString(BaseModel.FIELD_PASSWORD));
    }

    @Test
    public void eachListSendsASignedOutUserToLogin() {
        // Nobody signs in during this test, so every screen opens signed out.
        List<Class<? extends Activity>> screens = new ArrayList<>();
        screens.add(HistoryActivity_.class);
        screens.add(CollectActivity_.class);
        screens.add(HotShareActivity_.class);
        screens.add(ShareActivity_.class);
        for (Class<? extends Activity> screen : screens) {
            Activity activity = open(screen);
            Intent intent = shadowOf(activity).getNextStartedActivity();
            // Each screen starts LoginActivity_ and finishes itself. The screen's simple name in
            // the message shows which screen failed.
            assertEquals(screen.getSimpleName(), LoginActivity_.class.getName(), intent.getComponent().getClassName());
            assertTrue(activity.isFinishing());
        }
    }
}

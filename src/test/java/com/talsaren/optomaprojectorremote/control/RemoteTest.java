/*
 * Drives the app through its real activities on Robolectric. Tests click views by id and check
 * started intents, Toasts, dialogs, rows in remotes and what reached the IR service. A new
 * FakeIrEmitter registered before each test receives every transmit. Rows written through one
 * activity's RemoteDbHelper are seen by activities built later in the same test.
 */
package com.talsaren.optomaprojectorremote.control;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.talsaren.optomaprojectorremote.R;
import com.talsaren.optomaprojectorremote.db.RemoteDbHelper;
import com.talsaren.optomaprojectorremote.stubs.FakeIrEmitter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowServiceManager;
import org.robolectric.shadows.ShadowToast;

/** What the app does, through the remote page as the app hosts it. */
@RunWith(RobolectricTestRunner.class)
public class RemoteTest {
    /**
     * Keeps the last frequency and pattern transmitted; pattern stays null until a key sends.
     */
    FakeIrEmitter mEmitter;

    @Before
    public void setUp() {
        mEmitter = FakeIrEmitter.register();
    }

    private SQLiteDatabase db(Activity activity) {
        return new RemoteDbHelper(activity).getWritableDatabase();
    }

    /**
     * Pops the newest started intent and returns its class name relative to the app package, such
     * as ".control.SavedActivity".
     */
    private String nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getShortClassName();
    }

    /**
     * The name must be a page's simple class name, because SavedActivity builds the fragment from
     * it.
     */
    private void storeRemote(Activity activity) {
        ContentValues values = new ContentValues();
        values.put("name", "OptomaProjector07");
        db(activity).insert("remotes", null, values);
    }

    @Test
    public void mainActivityOpensThePagesThenTheSavedRemote() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(".control.ActivityFragment", nextStarted(main));
        assertTrue(main.isFinishing());
        storeRemote(main);
        // This MainActivity counts one stored row, so queryNumEntries is above zero and
        // SavedActivity is chosen.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(".control.SavedActivity", nextStarted(main));
    }

    @Test
    public void keySendsItsTimingsAt38461Hz() {
        ActivityFragment host = Robolectric.buildActivity(ActivityFragment.class).setup().get();
        // ClickListener splits Menu's timing string on commas and parses each trimmed part into
        // the array checked below.
        host.findViewById(R.id.Menu).performClick();
        assertEquals(38461, mEmitter.frequency);
        assertArrayEquals(new int[] {8944, 4524, 572, 572, 572, 1690, 572, 572, 572, 572, 572,
                1690, 572, 1690, 546, 598, 572, 572, 572, 1690, 546, 598, 546, 1690, 572, 1690,
                572, 572, 572, 572, 572, 1690, 572, 1690, 572, 572, 572, 572, 572, 572, 572, 1690,
                572, 572, 572, 572, 572, 572, 572, 1690, 572, 1690, 546, 1690, 572, 1690, 572,
                572, 572, 1690, 572, 1690, 572, 1690, 546, 598, 546, 40248, 8996, 2262, 546,
                99996}, mEmitter.pattern);
    }

    @Test
    public void keyWithoutIrEmitterSaysSoAndSendsNothing() {
        // With the service unavailable, ClickListener takes its no-emitter branch and returns
        // before transmit.
        ShadowServiceManager.setServiceAvailability(Context.CONSUMER_IR_SERVICE, false);
        ActivityFragment host = Robolectric.buildActivity(ActivityFragment.class).setup().get();
        host.findViewById(R.id.Power).performClick();
        assertEquals("No IR emitter found on this device", ShadowToast.getTextOfLatestToast());
        assertNull(mEmitter.pattern);
    }

    @Test
    public void workingStoresThePageOnceAndOpensTheSavedRemote() {
        ActivityFragment host = Robolectric.buildActivity(ActivityFragment.class).setup().get();
        // One click must both store the page's name and start SavedActivity.
        host.findViewById(R.id.working).performClick();
        assertEquals(".control.SavedActivity", nextStarted(host));
        assertEquals("OptomaProjector07",
                DatabaseUtils.stringForQuery(db(host), "SELECT name FROM remotes", null));

        // A second click on an already stored page shows the Toast and starts two activities, yet
        // remotes keeps one row.
        host.findViewById(R.id.working).performClick();
        assertEquals("Already store: ", ShadowToast.getTextOfLatestToast());
        // Started activities come back newest first: MainActivity, then SavedActivity.
        assertEquals(".control.SavedActivity", nextStarted(host));
        assertEquals(".control.MainActivity", nextStarted(host));
        assertEquals(1, DatabaseUtils.queryNumEntries(db(host), "remotes"));
    }

    @Test
    public void savedRemoteHidesTheSaveViewsAndItsKeysSend() {
        // The unstarted activity only lends a context, so the row exists before SavedActivity's
        // onCreate reads the newest name.
        storeRemote(Robolectric.buildActivity(MainActivity.class).get());
        SavedActivity saved = Robolectric.buildActivity(SavedActivity.class).setup().get();
        // These views are GONE here, while tests hosted in ActivityFragment click the same ids.
        assertEquals(View.GONE, saved.findViewById(R.id.working).getVisibility());
        assertEquals(View.GONE, saved.findViewById(R.id.notworking).getVisibility());
        assertEquals(View.GONE, saved.findViewById(R.id.text1).getVisibility());
        saved.findViewById(R.id.Power).performClick();
        assertEquals(38461, mEmitter.frequency);
    }

    @Test
    public void notWorkingMovesThePagerWithinItsPages() {
        ActivityFragment host = Robolectric.buildActivity(ActivityFragment.class).setup().get();
        host.findViewById(R.id.notworking).performClick();
        // The adapter's count is 1, so item 0 is the only page and the pager stays there.
        assertEquals(0, host.mPager.getCurrentItem());
    }

    @Test
    public void notWorkingOnAPageWithoutNextShowsTheAd() {
        ActivityFragment host = Robolectric.buildActivity(ActivityFragment.class).setup().get();
        Fragment page = host.getSupportFragmentManager().getFragments().get(0);
        // Runs multiUsage on the live page with host name "ActivityFragment"; the following
        // notworking click is expected to reach openAd.
        new Redundant2(page.getView(), "ActivityFragment", page, host).multiUsage();
        page.getView().findViewById(R.id.notworking).performClick();
        AlertDialog ad = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(ad.isShowing());
        // openAd shows InterstitialAd's dialog, whose message is "Ad".
        assertEquals("Ad", shadowOf(ad).getMessage());
    }
}

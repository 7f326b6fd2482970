/*
 * Each test serves a fresh temporary folder over HTTPS, writes other_dict.txt or house_ads.txt
 * into it, and opens the screen that fetches the file. waitForFetch treats the closing of the
 * screen's progress dialog as the moment the fetched result has reached the main thread. The last
 * test skips the network and feeds house-ad JSON straight into Utils.initializeAdsObjects to check
 * how weights, this app's own entry, empty and null entries become link lists.
 */
package com.lorvirel.worldgk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.lorvirel.worldgk.activity.MainScreenActivity;
import com.lorvirel.worldgk.activity.MoreAppsActivity;
import com.lorvirel.worldgk.activity.OtherDictionariesActivity;
import com.lorvirel.worldgk.activity.ParticularTestActivity;
import com.lorvirel.worldgk.activity.TestsActivity;
import com.lorvirel.worldgk.dto.LinkObj;
import com.lorvirel.worldgk.dto.LiveObjects;
import com.lorvirel.worldgk.utils.Utils;
import com.sun.net.httpserver.HttpsServer;

import example.apps.AppsExampleServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.nio.file.Files;

/** The other-apps list, More Apps and the house ads, fetched from the apps.example replacement. */
@RunWith(RobolectricTestRunner.class)
public class OtherAppsTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private HttpsServer server;

    @Before
    public void serveFolder() throws Exception {
        // The TemporaryFolder rule creates the folder before this runs, and files written into it
        // later are served under their own names.
        server = AppsExampleServer.start(folder.getRoot().toPath());
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private void write(String name, String body) throws IOException {
        Files.write(folder.getRoot().toPath().resolve(name), body.getBytes("UTF-8"));
    }

    private static void waitForFetch() throws InterruptedException {
        // The dialog is taken before waiting, so a later dialog cannot stand in for the one shown
        // when the screen opened.
        final Dialog progress = ShadowDialog.getLatestDialog();
        AppHost.waitFor(() -> !progress.isShowing());
    }

    /**
     * Two entries in the JSON form Dictionary is read from; the rows keep this order.
     */
    private static final String TWO_APPS = "[{\"name\":\"Learn Animals\",\"appUrl\":\"https://apps.example/animals\"},"
            + "{\"name\":\"Learn Colours\",\"appUrl\":\"https://apps.example/colours\"}]";

    private static String rowText(ListView list, int row) {
        ListAdapter rows = list.getAdapter();
        // A null convertView makes the adapter inflate a fresh row for each call.
        return ((TextView) rows.getView(row, null, list)).getText().toString();
    }

    @Test
    public void otherDictionariesLinkListsTheAppsAndOpensTheTappedOne() throws Exception {
        write("other_dict.txt", TWO_APPS);
        // The screen is built without the level picker, so the level's data is set by hand first.
        LiveObjects.currData = Utils.easyData;
        ParticularTestActivity learn = Robolectric.buildActivity(ParticularTestActivity.class).setup().get();
        AppHost.page(learn).findViewById(R.id.otherDict).performClick();
        OtherDictionariesActivity screen = AppHost.open(learn, OtherDictionariesActivity.class);
        waitForFetch();

        ListView list = screen.findViewById(R.id.carList);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("Learn Animals", rowText(list, 0));
        assertEquals("Learn Colours", rowText(list, 1));
        // Tapping row 1 opens that entry's appUrl as an ACTION_VIEW intent.
        shadowOf(list).performItemClick(1);
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://apps.example/colours", opened.getDataString());
    }

    @Test
    public void moreAppsOnTheMenuShowsTheSameList() throws Exception {
        write("other_dict.txt", TWO_APPS);
        MainScreenActivity menu = Robolectric.buildActivity(MainScreenActivity.class).setup().get();
        menu.findViewById(R.id.moreApps).performClick();
        MoreAppsActivity screen = AppHost.open(menu, MoreAppsActivity.class);
        waitForFetch();
        assertEquals("Learn Colours", rowText((ListView) screen.findViewById(R.id.carList), 1));
    }

    @Test
    public void anEmptyListSaysNoAppsFound() throws Exception {
        // An empty body yields no apps, which the screen reports with a toast; the expected text
        // keeps its odd spacing.
        write("other_dict.txt", "");
        Robolectric.buildActivity(OtherDictionariesActivity.class).setup();
        waitForFetch();
        assertEquals("No Apps found . Please try again later ", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cancellingTheProgressClosesTheScreen() {
        OtherDictionariesActivity screen = Robolectric.buildActivity(OtherDictionariesActivity.class).setup().get();
        // Cancelling the progress dialog finishes the screen once the main looper has run.
        ShadowDialog.getLatestDialog().cancel();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void pagesShowTheFetchedHouseAds() throws Exception {
        // Two weighted big ads, the second carrying this app's own package, with empty small and
        // multi lists.
        write("house_ads.txt", "{\"big\":[{\"h\":\"Fruit Quiz\",\"u\":\"com.example.quiz\",\"m\":2},"
                + "{\"h\":\"This app\",\"u\":\"com.vd.learnfruits\",\"m\":3}],"
                + "\"small\":[],\"multi\":{\"1\":[],\"2\":[],\"3\":[]}}");
        // The launch fetches house_ads.txt; the wait ends when the first big ad is the fetched
        // one.
        AppHost.start();
        AppHost.waitFor(() -> "Fruit Quiz".equals(Utils.bigAds.get(0).getLinkName()));

        LiveObjects.currData = Utils.easyData;
        ParticularTestActivity learn = Robolectric.buildActivity(ParticularTestActivity.class).setup().get();
        TextView ad = AppHost.page(learn).findViewById(R.id.houseads);
        // The ad text is the prefix "Ad:" with two spaces and then the ad's h.
        assertEquals("Ad:  Fruit Quiz", ad.getText().toString());
        // Tapping the ad opens the store page built from its u.
        ad.performClick();
        assertEquals("https://play.google.com/store/apps/details?id=com.example.quiz",
                shadowOf(learn).getNextStartedActivity().getDataString());
    }

    @Test
    public void houseAdsAreWeightedWithoutThisAppAndMadeIntoLinks() {
        // Big ads: Quiz has m 2 and is added twice; Own's u is this app's package in upper case
        // and is dropped; None has m 0 and adds nothing. Multi list 1's empty u becomes the
        // developer page link, list 2's full URL is kept, and list 3 holds only null and stays
        // empty.
        Utils.initializeAdsObjects("{\"big\":[{\"h\":\"Quiz\",\"u\":\"com.example.quiz\",\"m\":2},"
                + "{\"h\":\"Own\",\"u\":\"COM.VD.LEARNFRUITS\",\"m\":1},{\"h\":\"None\",\"u\":\"x\",\"m\":0}],"
                + "\"small\":[],\"multi\":{\"1\":[{\"h\":\"Dev\",\"u\":\"\",\"m\":1}],"
                + "\"2\":[{\"h\":\"Web\",\"u\":\"https://play.google.com/store/apps/details?id=a.b\",\"m\":1}],\"3\":[null]}}");
        // 2 comes from Quiz's weight alone.
        assertEquals(2, Utils.bigAds.size());
        for (LinkObj ad : Utils.bigAds) {
            assertEquals("Quiz", ad.getLinkName());
            assertEquals("https://play.google.com/store/apps/details?id=com.example.quiz", ad.getLinkUrl());
        }
        assertEquals("https://play.google.com/store/apps/developer?id=VD", Utils.house1Ads.get(0).getLinkUrl());
        assertEquals("https://play.google.com/store/apps/details?id=a.b", Utils.house2Ads.get(0).getLinkUrl());
        assertTrue(Utils.house3Ads.isEmpty());
    }
}

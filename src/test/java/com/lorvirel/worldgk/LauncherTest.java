/*
 * Checks the state a launch leaves behind: the language read from the "langpref" preferences with
 * "en" when none is saved, a loaded interstitial, the menu's four buttons shown, and a sound
 * button whose icon and LiveObjects.soundOn flip together on each tap and are read again on
 * resume. Each test gets its own HTTPS server, started before it and stopped after it.
 */
package com.lorvirel.worldgk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageButton;

import com.lorvirel.worldgk.activity.MainScreenActivity;
import com.lorvirel.worldgk.dto.LiveObjects;
import com.sun.net.httpserver.HttpsServer;

import example.apps.AppsExampleServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.nio.file.Paths;

/**
 * Starts the app the way its launcher does: the splash, then after 1.5 s the main menu, with the
 * apps.example replacement serving stubs/example/apps/sample. The README's start command runs this
 * class.
 */
@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    private HttpsServer server;

    @Before
    public void serveSample() throws Exception {
        // Started before each test so that the fetches the launch makes have a server to reach.
        server = AppsExampleServer.start(Paths.get("stubs/example/apps/sample"));
    }

    @After
    public void stopServer() {
        // A delay of 0 stops the server at once, without waiting for exchanges still in progress.
        server.stop(0);
    }

    @Test
    public void startsOnTheMainMenuAndFlipsSound() {
        // soundOn is static and outlives a test, so it is set here to make the first icon check
        // start from sound on.
        LiveObjects.soundOn = true;
        ActivityController<MainScreenActivity> start = AppHost.start();
        MainScreenActivity menu = start.get();

        // No language was saved in this test, so "en" is the value used when the preference is
        // absent.
        assertEquals("en", LiveObjects.lang);
        assertTrue(MainScreenActivity.mInterstitialAd.isLoaded());
        for (int id : new int[] {R.id.learnBtn, R.id.testBtn, R.id.soundButton, R.id.moreApps}) {
            assertTrue(menu.findViewById(id).isShown());
        }
        ImageButton sound = menu.findViewById(R.id.soundButton);
        assertEquals(R.drawable.ic_volume_up_white_24dp, shadowOf(sound.getDrawable()).getCreatedFromResId());
        sound.performClick();
        assertFalse(LiveObjects.soundOn);
        assertEquals(R.drawable.ic_volume_off_white_24dp, shadowOf(sound.getDrawable()).getCreatedFromResId());
        sound.performClick();
        assertTrue(LiveObjects.soundOn);
        assertEquals(R.drawable.ic_volume_up_white_24dp, shadowOf(sound.getDrawable()).getCreatedFromResId());

        // Sound turned off on another screen shows when the menu comes back to the front.
        start.pause();
        LiveObjects.soundOn = false;
        start.resume();
        assertEquals(R.drawable.ic_volume_off_white_24dp, shadowOf(sound.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void readsTheSavedLanguage() {
        // commit writes synchronously, so the saved "fr" is in place before the splash reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("langpref", 0).edit().putString("lang", "fr").commit();
        AppHost.start();
        assertEquals("fr", LiveObjects.lang);
    }
}

package com.lorvirel.worldgk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ImageButton;

import com.lorvirel.worldgk.activity.MainScreenActivity;
import com.lorvirel.worldgk.activity.SplashScreenActivity;
import com.lorvirel.worldgk.dto.LiveObjects;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/**
 * Starts the app the way its launcher does: the splash, then after 1.5 s the main menu.
 * The README's start command runs this class.
 */
@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    /** Launches the splash, lets its 1.5 s pass, and returns the main menu it opened. */
    static MainScreenActivity start() {
        ActivityController<SplashScreenActivity> splash = Robolectric.buildActivity(SplashScreenActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertTrue(splash.get().isFinishing());
        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        assertEquals(MainScreenActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(MainScreenActivity.class, next).setup().get();
    }

    @Test
    public void startsOnTheMainMenuAndFlipsSound() {
        LiveObjects.soundOn = true;
        MainScreenActivity menu = start();

        assertEquals("en", LiveObjects.lang);
        assertTrue(MainScreenActivity.mInterstitialAd.isLoaded());
        for (int id : new int[] {R.id.learnBtn, R.id.testBtn, R.id.moreApps}) {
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
    }

    @Test
    public void readsTheSavedLanguage() {
        RuntimeEnvironment.getApplication().getSharedPreferences("langpref", 0).edit().putString("lang", "fr").commit();
        start();
        assertEquals("fr", LiveObjects.lang);
    }
}

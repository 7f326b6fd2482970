package com.lorvirel.worldgk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.lorvirel.worldgk.activity.MainScreenActivity;
import com.lorvirel.worldgk.activity.SplashScreenActivity;
import com.lorvirel.worldgk.fragment.ScreenSlidePageFragment;
import com.lorvirel.worldgk.fragment.SkillSlidePageFragment;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

/** What the Android host does between a user's taps: open the screens the app starts, let time pass. */
final class AppHost {

    /** Opens the screen that from started last, which must be of class expected. */
    static <T extends Activity> T open(Activity from, Class<T> expected) {
        return controller(from, expected).get();
    }

    static <T extends Activity> ActivityController<T> controller(Activity from, Class<T> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(expected, next).setup();
    }

    /** Launches the splash as the launcher does, lets its 1.5 s pass, and opens the main menu. */
    static ActivityController<MainScreenActivity> start() {
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertTrue(splash.isFinishing());
        return controller(splash, MainScreenActivity.class);
    }

    /** Lets background fetches run and their results reach the main thread until done holds. */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /** Taps the one view of the screen that shows text. */
    static void tap(Activity screen, String text) {
        ArrayList<View> found = new ArrayList<>();
        screen.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, found.size());
        found.get(0).performClick();
    }

    /** Once the screen is laid out, part of view shows inside the window. */
    static void assertOnScreen(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        Rect shown = new Rect();
        assertTrue(view.getGlobalVisibleRect(shown) && shown.height() > 0);
    }

    /** The view of the pager page that the screen shows now. */
    static View page(FragmentActivity screen) {
        int current = ((ViewPager) screen.findViewById(R.id.pager)).getCurrentItem();
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            int position = fragment instanceof ScreenSlidePageFragment
                    ? ((ScreenSlidePageFragment) fragment).getPosition()
                    : ((SkillSlidePageFragment) fragment).getPosition();
            if (position == current) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no page " + current);
    }
}

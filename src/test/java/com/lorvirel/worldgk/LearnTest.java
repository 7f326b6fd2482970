/*
 * Drives the Learn flow from a bare main menu through the level picker to the page screen.
 * freshStart installs Robolectric media hooks that record each data source a player is given, each
 * asset file descriptor opened and each player created, and assertPlays checks those records
 * against looper time. The tests cover page moves and their sounds, the sound-off path with the
 * Play and sound buttons, and the count of page turns that shows the interstitial.
 */
package com.lorvirel.worldgk;

import static android.os.Looper.getMainLooper;
import static java.util.Collections.singletonList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.Toolbar;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvirel.worldgk.activity.MainScreenActivity;
import com.lorvirel.worldgk.activity.ParticularTestActivity;
import com.lorvirel.worldgk.activity.TestsActivity;
import com.lorvirel.worldgk.dto.LiveObjects;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.FileDescriptor;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Learn: the level picker, then a page per fruit with its picture, name and sound, text measured as drawn. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LearnTest {

    /**
     * Filled by the hooks set in freshStart: the sources players were asked to play, in order; the
     * asset descriptors opened; and the shadow of each player created.
     */
    private final List<DataSource> played = new ArrayList<>();
    private final List<FileDescriptor> assetsOpened = new ArrayList<>();
    private final List<ShadowMediaPlayer> players = new ArrayList<>();
    private ParticularTestActivity learn;

    @Before
    public void freshStart() {
        // noScreensSeen is a static page-turn counter, so it is reset here to make the tap counts
        // in the interstitial test start from zero.
        LiveObjects.noScreensSeen = 0;
        LiveObjects.soundOn = true;
        // The host's media set-up: a player's data source is known by the asset's place in the apk.
        DataSource.setFileDescriptorTransform((fd, offset) -> {
            assetsOpened.add(fd);
            return "asset at " + offset;
        });
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        // Every source reports a 1000 ms duration and no preparation delay, so a sound ends after
        // one second of looper time.
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            played.add(source);
            return new ShadowMediaPlayer.MediaInfo(1000, 0);
        });
    }

    private void openLevel(String level) {
        // Built directly instead of through AppHost.start, so there is no splash delay and no
        // server.
        MainScreenActivity menu = Robolectric.buildActivity(MainScreenActivity.class).setup().get();
        AppHost.tap(menu, "Learn");
        TestsActivity levels = AppHost.open(menu, TestsActivity.class);
        AppHost.tap(levels, level);
        learn = AppHost.open(levels, ParticularTestActivity.class);
    }

    private String shown(int id) {
        // Every page uses the same view ids, so the text is read from the page shown now.
        return ((TextView) AppHost.page(learn).findViewById(id)).getText().toString();
    }

    /**
     * Within 0.5 s of being asked for, the sound of soundFile starts, and no other; once its 1 s
     * has played, every player is released and every asset it was read from is closed.
     */
    private void assertPlays(String soundFile) throws IOException {
        // A sound asked for must have started within these 500 ms.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));
        long offset = learn.getAssets().openFd(soundFile).getStartOffset();
        // singletonList equality means exactly one source played, and it was this asset.
        assertEquals(singletonList(DataSource.toDataSource("asset at " + offset)), played);
        // Cleared so a later check sees only the sounds that started after this one.
        played.clear();
        // After the 1 s duration every player must be in END, that is released, and every
        // descriptor invalid, that is closed.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        for (ShadowMediaPlayer player : players) {
            assertEquals(ShadowMediaPlayer.State.END, player.getState());
        }
        for (FileDescriptor asset : assetsOpened) {
            assertFalse(asset.valid());
        }
    }

    @Test
    public void mediumShowsAPagePerFruitThatNextAndPrevMove() throws IOException {
        openLevel("Medium");
        assertEquals("Medium", ((Toolbar) learn.findViewById(R.id.toolbar)).getTitle());
        assertEquals("1 of 15", shown(R.id.currentFruitNo));
        assertEquals("Apricot", shown(R.id.name));
        assertNotNull(((ImageView) AppHost.page(learn).findViewById(R.id.imageView)).getDrawable());
        AppHost.assertOnScreen(AppHost.page(learn).findViewById(R.id.name));
        AppHost.assertOnScreen(AppHost.page(learn).findViewById(R.id.imageView));
        assertPlays("images/medium/apricot.mp3");

        AppHost.tap(learn, "Next");
        assertEquals("2 of 15", shown(R.id.currentFruitNo));
        assertEquals("Blackberries", shown(R.id.name));
        // With the further 500 ms that assertPlays waits, this pins the new page's sound to
        // between 499 ms and 999 ms after the Next tap.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(499));
        assertTrue(played.isEmpty());
        assertPlays("images/medium/blackberry.mp3");
        AppHost.tap(learn, "Prev");
        assertEquals("1 of 15", shown(R.id.currentFruitNo));
        // Prev on the first page leaves it on page 1.
        AppHost.tap(learn, "Prev");
        assertEquals("1 of 15", shown(R.id.currentFruitNo));

        // The toolbar's home item finishes the screen.
        shadowOf(learn).clickMenuItem(android.R.id.home);
        assertTrue(learn.isFinishing());
    }

    @Test
    public void soundOffPlaysOnlyThePlayButtonAndThePageTurnsItOn() throws IOException {
        // Set before the screen opens so no page plays on its own.
        LiveObjects.soundOn = false;
        openLevel("Easy");
        AppHost.tap(learn, "Next");
        // A full second after Next, still no sound has played.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(played.isEmpty());

        // The Play button plays even while sound is off.
        AppHost.page(learn).findViewById(R.id.play).performClick();
        assertPlays("images/easy/banana.mp3");

        ImageButton sound = AppHost.page(learn).findViewById(R.id.soundon);
        assertEquals(R.drawable.ic_volume_off_black_24dp, shadowOf(sound.getDrawable()).getCreatedFromResId());
        // Turning sound on from the page flips the icon and plays the current page's sound at
        // once.
        sound.performClick();
        assertTrue(LiveObjects.soundOn);
        assertEquals(R.drawable.ic_volume_up_black_24dp, shadowOf(sound.getDrawable()).getCreatedFromResId());
        assertPlays("images/easy/banana.mp3");
        sound.performClick();
        assertFalse(LiveObjects.soundOn);
        assertEquals(R.drawable.ic_volume_off_black_24dp, shadowOf(sound.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void theNinthAndSeventeenthTapsShowTheInterstitialAndTheCountStartsAgain() {
        openLevel("Hard");
        assertEquals("1 of 20", shown(R.id.currentFruitNo));
        // Odd taps are Next and even taps Prev, so the pager stays on pages 1 and 2. Tap 8 leaves
        // the count at 8 with no interstitial; tap 9 logs the first one and the count becomes 1 (9
        // - 8); tap 16 reaches 8 again; tap 17 logs the second and the count is 1 again.
        for (int tap = 1; tap <= 17; tap++) {
            AppHost.tap(learn, tap % 2 == 0 ? "Prev" : "Next");
            assertEquals(tap < 9 ? 0 : tap < 17 ? 1 : 2, ShadowLog.getLogsForTag("InterstitialAd").size());
            assertEquals(tap < 9 ? tap : tap < 17 ? tap - 8 : 1, LiveObjects.noScreensSeen);
        }

        // The level picker's home item finishes it too.
        TestsActivity levels = Robolectric.buildActivity(TestsActivity.class).setup().get();
        shadowOf(levels).clickMenuItem(android.R.id.home);
        assertTrue(levels.isFinishing());
    }
}

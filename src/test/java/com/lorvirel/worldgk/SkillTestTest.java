/*
 * Opens the test from the main menu and reads each question's options in slot order A to D, with
 * the right slot found from the correct-answer letter. One test plays all 15 questions, checking
 * colours, score, toasts and the exit dialog. Another reads SkillSlidePageFragment's static map by
 * reflection to check the pages are held while the test is open and let go after destroy. The last
 * runs TestUtils.generateQuestionsList 1000 times over five fruits and checks the draws are spread
 * evenly.
 */
package com.lorvirel.worldgk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvirel.worldgk.activity.MainScreenActivity;
import com.lorvirel.worldgk.activity.SkillTestActivity;
import com.lorvirel.worldgk.dto.LiveObjects;
import com.lorvirel.worldgk.dto.QuesObjLearningApp;
import com.lorvirel.worldgk.dto.TabData;
import com.lorvirel.worldgk.dto.TestUtils;
import com.lorvirel.worldgk.fragment.SkillSlidePageFragment;
import com.lorvirel.worldgk.utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

/** The 15-question test: four pictures a question, the first tap scores, then the exit dialog. */
@RunWith(RobolectricTestRunner.class)
public class SkillTestTest {

    /**
     * Parallel arrays: index i holds the picture and the box of slot i, 0 for A to 3 for D.
     */
    private static final int[] PICTURES = {R.id.imageView1, R.id.imageView2, R.id.imageView3, R.id.imageView4};
    private static final int[] BOXES = {R.id.imgParentA, R.id.imgParentB, R.id.imgParentC, R.id.imgParentD};

    private SkillTestActivity test;

    /**
     * Kept in slot order so an index here matches what right returns.
     */
    private static List<TabData> options(QuesObjLearningApp question) {
        List<TabData> options = new ArrayList<>();
        options.add(question.getOptA());
        options.add(question.getOptB());
        options.add(question.getOptC());
        options.add(question.getOptD());
        return options;
    }

    private static int right(QuesObjLearningApp question) {
        // The letter "C" gives 2; anything other than A to D gives -1.
        return "ABCD".indexOf(question.getCorrectAns());
    }

    private int colourOf(View page, int option) {
        // The box background must be a plain ColorDrawable, or the cast fails.
        return ((ColorDrawable) page.findViewById(BOXES[option]).getBackground()).getColor();
    }

    private int colour(int id) {
        return test.getResources().getColor(id);
    }

    private String score(View page) {
        return ((TextView) page.findViewById(R.id.score)).getText().toString();
    }

    @Test
    public void theFirstTapOfAPageScoresItAndTheFifteenthOffersToExit() {
        MainScreenActivity menu = Robolectric.buildActivity(MainScreenActivity.class).setup().get();
        AppHost.tap(menu, "Test");
        test = AppHost.open(menu, SkillTestActivity.class);
        assertEquals("Test", ((Toolbar) test.findViewById(R.id.toolbar)).getTitle());

        View page = AppHost.page(test);
        // allTestData holds the questions in page order, so index 0 is page 1.
        QuesObjLearningApp first = LiveObjects.allTestData.get(0);
        assertEquals("Question 1 of 15", ((TextView) page.findViewById(R.id.currentFruitNo)).getText().toString());
        assertEquals("Which of the following is '" + first.getQuestion().getName() + "'  ?",
                ((TextView) page.findViewById(R.id.ques)).getText().toString());
        // TabData does not override equals, so the set counts four different objects.
        assertEquals(4, new HashSet<>(options(first)).size());
        assertEquals(first.getQuestion(), options(first).get(right(first)));
        for (int picture : PICTURES) {
            assertNotNull(((ImageView) page.findViewById(picture)).getDrawable());
        }
        AppHost.assertOnScreen(page.findViewById(R.id.ques));
        AppHost.assertOnScreen(page.findViewById(PICTURES[0]));
        // The right picture turns its box green, makes the score 1 and reports 15 - 1 = 14
        // questions left.
        page.findViewById(PICTURES[right(first)]).performClick();
        assertEquals(colour(R.color.greenColor), colourOf(page, right(first)));
        assertEquals("Your Score :  1", score(page));
        assertEquals("Correct Answer , 14 more questions left", ShadowToast.getTextOfLatestToast());

        AppHost.tap(test, "Next");
        page = AppHost.page(test);
        QuesObjLearningApp second = LiveObjects.allTestData.get(1);
        // The next slot, wrapping D to A, is never the right one: right slot 3 gives 0.
        int wrong = (right(second) + 1) % 4;
        page.findViewById(PICTURES[wrong]).performClick();
        assertEquals(colour(R.color.redColor), colourOf(page, wrong));
        assertEquals(colour(R.color.greenColor), colourOf(page, right(second)));
        assertEquals("Incorrect Answer  , 13 more questions left", ShadowToast.getTextOfLatestToast());
        // A second tap on an answered page changes nothing: the wrong box stays red, the score
        // stays 1 and questionPlayed stays 2.
        page.findViewById(PICTURES[right(second)]).performClick();
        assertEquals(colour(R.color.redColor), colourOf(page, wrong));
        assertEquals(1, LiveObjects.score);
        assertEquals(2, LiveObjects.questionPlayed);

        // Questions 3 to 15 each get the right answer; no dialog appears before the fifteenth.
        for (int question = 2; question < 15; question++) {
            assertNull(ShadowAlertDialog.getLatestAlertDialog());
            AppHost.tap(test, "Next");
            AppHost.page(test).findViewById(PICTURES[right(LiveObjects.allTestData.get(question))]).performClick();
        }
        AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(exit.isShowing());
        // The positive button finishes the test once the looper has run.
        exit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(test.isFinishing());
    }

    @Test
    public void aClosedTestLeavesNoneOfItsPagesHeld() throws ReflectiveOperationException {
        MainScreenActivity menu = Robolectric.buildActivity(MainScreenActivity.class).setup().get();
        AppHost.tap(menu, "Test");
        ActivityController<SkillTestActivity> screen = AppHost.controller(menu, SkillTestActivity.class);
        // Lets the pager create its page fragments before their views are collected.
        shadowOf(Looper.getMainLooper()).idle();
        List<View> pages = new ArrayList<>();
        for (Fragment page : screen.get().getSupportFragmentManager().getFragments()) {
            pages.add(page.getView());
        }
        // map is a private static field, read by reflection; the test expects its values to be
        // page views.
        Field map = SkillSlidePageFragment.class.getDeclaredField("map");
        map.setAccessible(true);
        Map<?, ?> held = (Map<?, ?>) map.get(null);
        assertTrue(held.values().containsAll(pages));

        // Ends the screen's lifecycle through destroy, after which none of its page views may
        // remain in the map.
        screen.pause().stop().destroy();
        for (View page : pages) {
            assertFalse(held.containsValue(page));
        }
    }

    @Test
    public void noQuestionRepeatsAnOptionAndEverySlotAndFruitIsDrawnAsOften() {
        // Five fruits, and each run of generateQuestionsList yields one question per fruit.
        ArrayList<TabData> fruits = new ArrayList<>(Utils.easyData.subList(0, 5));
        int[] rightSlots = new int[4];
        int[] wrongPicks = new int[5];
        for (int run = 0; run < 1000; run++) {
            for (QuesObjLearningApp question : TestUtils.generateQuestionsList(fruits)) {
                // The question's toString is the failure message, so a failing draw is printed.
                assertEquals(question.toString(), 4, new HashSet<>(options(question)).size());
                assertEquals(question.getQuestion(), options(question).get(right(question)));
                rightSlots[right(question)]++;
                for (TabData option : options(question)) {
                    // Compared by identity, like the HashSet checks; each wrong option is counted
                    // under its own fruit's index.
                    if (option != question.getQuestion()) {
                        wrongPicks[fruits.indexOf(option)]++;
                    }
                }
            }
        }
        // 5,000 questions: each slot holds the right answer about 1,250 times, and each fruit is
        // one of the three wrong options of its four other questions about 3,000 times.
        for (int slot : rightSlots) {
            // Bounds of 250 either side of the expected count.
            assertTrue(Arrays.toString(rightSlots), slot > 1000 && slot < 1500);
        }
        for (int picks : wrongPicks) {
            // Bounds of 500 either side of the expected count.
            assertTrue(Arrays.toString(wrongPicks), picks > 2500 && picks < 3500);
        }
    }
}

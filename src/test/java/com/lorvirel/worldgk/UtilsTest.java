/*
 * Tests that call the AppUtils and Utils helpers directly, on a Robolectric activity and
 * application, and check what each returns or sends. Question sets are split into tests, share
 * text is built from JSON items, the share intent is caught, and asset reading, spinner selection
 * and the network check are exercised. Each test builds its own input, so no state is shared
 * between them.
 */
package com.lorvirel.worldgk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lorvirel.worldgk.activity.AnalyticsApplication;
import com.lorvirel.worldgk.dto.QuestionObj;
import com.lorvirel.worldgk.utils.AppUtils;
import com.lorvirel.worldgk.utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/** The calls of AppUtils and Utils that no screen makes yet. */
@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    @Test
    public void eachTestTakesItsFifteenQuestionsAndTheLastIsCutShort() {
        JsonArray all = new JsonArray();
        // Forty questions make two full tests of fifteen and a third of ten. Test n starts at
        // question 15(n-1)+1, so test 2 starts at question 16 and test 4 would start at 46.
        for (int i = 1; i <= 40; i++) {
            JsonObject question = new JsonObject();
            question.addProperty("q", "question " + i);
            // The answer number cycles through 1, 2, 3, 0, so question 16 gets 16 % 4 = 0.
            question.addProperty("qn", i % 4);
            for (String key : new String[] {"a", "b", "c", "d", "s"}) {
                // Every option and the s field get the key plus the question number, such as "d16"
                // for question 16.
                question.addProperty(key, key + i);
            }
            all.add(question);
        }
        assertEquals(15, AppUtils.getQuesObjForParticularTest(all, 1).size());
        ArrayList<QuestionObj> second = AppUtils.getQuesObjForParticularTest(all, 2);
        assertEquals(15, second.size());
        QuestionObj sixteenth = second.get(0);
        assertEquals("question 16", sixteenth.getQ());
        assertEquals(0, sixteenth.getAnsNo());
        assertEquals("d16", sixteenth.getD());
        assertEquals("s16", sixteenth.getS());
        assertEquals(10, AppUtils.getQuesObjForParticularTest(all, 3).size());
        // The 41st question does not exist, so a test past the end yields an empty list, not an
        // error.
        assertTrue(AppUtils.getQuesObjForParticularTest(all, 4).isEmpty());
    }

    /**
     * Only the answer varies between items; the type, description and words are fixed so the
     * expected text can be spelled out.
     */
    private static JsonObject item(String answer) {
        JsonObject item = new JsonObject();
        item.addProperty("stype", "Type");
        item.addProperty("sdsc", "Description");
        item.addProperty("swds", "Words");
        item.addProperty("anwds", answer);
        return item;
    }

    @Test
    public void shareTextNumbersItemsAndLeavesOutBlankAnswers() {
        JsonArray two = new JsonArray();
        two.add(item("Answer"));
        two.add(item("  "));
        String text = Utils.getShareStr("Heading", two, "Answers", "Questions");
        // With two items, each is numbered and a dashed line separates them. The answer block
        // appears only for the first item, because the second answer is whitespace.
        assertTrue(text.startsWith("Heading\n\n1. Type\nDescription\n\nQuestions\n\nWords\n\n\nAnswers\n\nAnswer\n\n"
                + "--------------------------------------------------------\n\n2. Type\n"));
        assertTrue(text.contains("2. Type\nDescription\n\nQuestions\n\nWords\n\n\n======\nShared via"));

        JsonArray one = new JsonArray();
        one.add(item("Answer"));
        // A single item gets no "1. " prefix.
        assertTrue(Utils.getShareStr("Heading", one, "Answers", "Questions").startsWith("Heading\n\nType\n"));
        // An empty array gives a fixed message instead of an empty text.
        assertEquals("* Available in Pro Version *", Utils.getShareStr("Heading", new JsonArray(), "A", "Q"));
    }

    @Test
    public void shareItSendsTheTextThroughAChooser() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AnalyticsApplication application = (AnalyticsApplication) activity.getApplication();
        Utils.shareIt(activity, application.getDefaultTracker(), "share", "fruit", "Subject", "Body", "Share via");

        // The activity started is the chooser, and the plain-text send intent sits inside it as an
        // extra.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share via", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("Subject", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Body", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void assetsSpinnerAndNetwork() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A missing asset yields an empty string rather than an exception.
        assertEquals("", AppUtils.readFileData(activity.getAssets(), "no/such.txt"));
        assertFalse(AppUtils.readFileData(activity.getAssets(), "images/easy/apple.mp3").isEmpty());

        Spinner spinner = new Spinner(activity);
        spinner.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_spinner_item, new String[] {"en", "fr", "es"}));
        AppUtils.setSpinner(spinner, "fr");
        // The spinner selects the adapter item equal to "fr", so "en" at 0 puts it at position 1.
        assertEquals(1, spinner.getSelectedItemPosition());

        assertTrue(Utils.isNetworkAvailable(activity));
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Robolectric reports a connected network by default, so removing the active network info
        // is what makes the check fail.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        assertFalse(Utils.isNetworkAvailable(activity));
    }
}

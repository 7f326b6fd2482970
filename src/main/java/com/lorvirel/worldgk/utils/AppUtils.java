/*
 * Static helpers with no shared state. One reads a UTF-8 text asset into a string. One takes the
 * 15-question slice of a JSON array for a test number and builds a QuestionObj from each entry's
 * fields. One sends an analytics event under a fixed category, and one selects a spinner item by
 * its text.
 */
package com.lorvirel.worldgk.utils;

import android.content.res.AssetManager;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.lorvirel.worldgk.dto.AppConstants;
import com.lorvirel.worldgk.dto.QuestionObj;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

public class AppUtils {

    /**
     * To read local file data in string format
     *
     * @param assetManager
     * @param path
     */
    public static String readFileData(AssetManager assetManager, String path) {
        // Reads in 1024-character chunks; if opening or reading fails, returns whatever text was
        // read so far, possibly empty.
        StringBuilder buf = new StringBuilder();
        BufferedReader in = null;
        try {
            in = new BufferedReader(new InputStreamReader(assetManager.open(path), "UTF-8"));

            char[] cbuff = new char[1024];

            // read returns -1 at end of stream, which ends the loop.
            for (int readCount; (readCount = in.read(cbuff)) != -1; ) {
                buf.append(String.valueOf(cbuff, 0, readCount));
            }
        } catch (IOException e) {

        } finally {
            // Closes the reader in finally so it is released whether or not reading succeeded.
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                }
            }
        }
        return buf.toString();
    }

    /**
     * to get the question set for particular test number
     *
     * @param jsonArray  : array of list of questions
     * @param testNumber : test number
     * @return the questions of that test
     */
    public static ArrayList<QuestionObj> getQuesObjForParticularTest(JsonArray jsonArray, int testNumber) {
        ArrayList<QuestionObj> particularTestQuesObjs = new ArrayList<QuestionObj>(15);
        QuestionObj questionObj;

        // Test numbers start at 1: test 2 covers indexes 15 to 29. With 40 entries, test 3 is
        // clamped to 30 to 39, and a test past the end gives start >= end, so the list is empty.
        int start = (testNumber - 1) * 15;
        int end = testNumber * 15;
        if (end > jsonArray.size()) {
            end = jsonArray.size();
        }
        for (int i = start; i < end; i++) {
            // Each entry must be a JSON object carrying keys q, qn, a, b, c, d and s, with qn read
            // as an int.
            String ques = ((JsonObject) jsonArray.get(i)).get("q").getAsString();
            int ansNo = ((JsonObject) jsonArray.get(i)).get("qn").getAsInt();
            String a = ((JsonObject) jsonArray.get(i)).get("a").getAsString();
            String b = ((JsonObject) jsonArray.get(i)).get("b").getAsString();
            String c = ((JsonObject) jsonArray.get(i)).get("c").getAsString();
            String d = ((JsonObject) jsonArray.get(i)).get("d").getAsString();
            String s = ((JsonObject) jsonArray.get(i)).get("s").getAsString();
            questionObj = new QuestionObj(ansNo, ques, a, b, c, d, s);
            particularTestQuesObjs.add(questionObj);
        }
        return particularTestQuesObjs;
    }

    /**
     * Every event uses AppConstants.GA_CATEGORY, and the tracker passed in must be non-null.
     */
    public static void track_GA_EVENT(Tracker mTracker, String action, String label) {
        mTracker.send(new HitBuilders.EventBuilder()
                .setCategory(AppConstants.GA_CATEGORY)
                .setAction(action)
                .setLabel(label)
                .build());
    }

    /**
     * The spinner's adapter must be an ArrayAdapter of strings; the selection is the adapter's
     * index of str.
     */
    public static void setSpinner(Spinner s,String str){
        @SuppressWarnings("unchecked")

        ArrayAdapter<String> adapter = (ArrayAdapter<String>) s.getAdapter();

        int pos = adapter.getPosition(str);

        s.setSelection(pos);
    }
}

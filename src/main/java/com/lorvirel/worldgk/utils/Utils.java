/*
 * Static helpers and shared tables for an Android app. The static initializer fills default
 * house-ad link lists and three difficulty tables of names with image and sound paths.
 * initializeAdsObjects can later replace the ad lists with ones built from a JSON string. Random
 * picks from these lists go through getRandomNoBetweenBothInclusive, so a link that appears
 * several times is shown more often. Other helpers play an asset sound after a delay, flip the
 * shared sound flag in LiveObjects, check connectivity, show toasts, and build and send share
 * text, with all state kept in public static fields seen by every caller.
 */
package com.lorvirel.worldgk.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.widget.Toast;

import com.lorvirel.worldgk.dto.AppConstants;
import com.lorvirel.worldgk.dto.LinkObj;
import com.lorvirel.worldgk.dto.LiveObjects;
import com.lorvirel.worldgk.dto.TabData;
import com.google.android.gms.analytics.Tracker;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.ArrayList;

public class Utils {

    /**
     * Default ad links used until initializeAdsObjects runs. That method assigns a new list object
     * rather than clearing this one, so a reference taken earlier keeps the old entries.
     */
    public static ArrayList<LinkObj> bigAds = new ArrayList<>();
    /**
     * The three numbered house lists are rebuilt from the arrays under the "1", "2" and "3" keys
     * of the "multi" object, in that order, by initializeAdsObjects.
     */
    public static ArrayList<LinkObj> house1Ads = new ArrayList<>();
    public static ArrayList<LinkObj> house2Ads = new ArrayList<>();
    public static ArrayList<LinkObj> house3Ads = new ArrayList<>();

    /**
     * Difficulty tables built once in the static initializer and never reassigned here. Each
     * TabData pairs a display name with an image path and an mp3 path under that level's folder.
     * File names don't always follow the display name (Grape uses grapes.jpg, Fig uses
     * commonfig.jpg), so check the actual paths when editing an entry.
     */
    public static ArrayList<TabData> easyData = new ArrayList<>();
    public static ArrayList<TabData> mediumData = new ArrayList<>();
    public static ArrayList<TabData> hardData = new ArrayList<>();


    static {


        // Repeating an add is how the defaults weight links, since every copy is one equally
        // likely index for getRandomHouseAd. bigAds ends with 34 entries, so a link added six
        // times is drawn with chance 6/34, and one added once with 1/34.
        bigAds.add(new LinkObj("* Get Idioms, Phrases & Proverbs Offline Dictionary", "https://play.google.com/store/apps/details?id=com.vd.idiomphrases"));
        bigAds.add(new LinkObj("* Get Idioms, Phrases & Proverbs Offline Dictionary", "https://play.google.com/store/apps/details?id=com.vd.idiomphrases"));
        bigAds.add(new LinkObj("* Get Idioms, Phrases & Proverbs Offline Dictionary", "https://play.google.com/store/apps/details?id=com.vd.idiomphrases"));

        bigAds.add(new LinkObj("* Get Offline Thesaurus/Dictionary in English, Spanish and French(3 in 1 )", "https://play.google.com/store/apps/details?id=com.vd.offlinethesaurus"));
        bigAds.add(new LinkObj("* Get Offline Thesaurus/Dictionary in English, Spanish and French(3 in 1 )", "https://play.google.com/store/apps/details?id=com.vd.offlinethesaurus"));
        bigAds.add(new LinkObj("* Get Offline Thesaurus/Dictionary in English, Spanish and French(3 in 1 )", "https://play.google.com/store/apps/details?id=com.vd.offlinethesaurus"));


        bigAds.add(new LinkObj("* Get Offline English-French-English Dictionary (4 in 1 )", "https://play.google.com/store/apps/details?id=com.vd.englishfrenchdictionary"));
        bigAds.add(new LinkObj("* Get Complete Maths Formulae List", "https://play.google.com/store/apps/details?id=com.vd.mathsformulafree"));
        bigAds.add(new LinkObj("* Get Complete Maths Formulae List", "https://play.google.com/store/apps/details?id=com.vd.mathsformulafree"));

        bigAds.add(new LinkObj("* Get Offline English-Spanish-English Dictionary (4 in 1 )", "https://play.google.com/store/apps/details?id=com.vd.englishspanishdictionary"));


        bigAds.add(new LinkObj("* Get Offline GRE , GMAT , SAT , TOEFL WordList (4 in 1 )", "https://play.google.com/store/apps/details?id=com.vd.gregmatwordlist"));
        bigAds.add(new LinkObj("* Get Offline GRE , GMAT , SAT , TOEFL WordList (4 in 1 )", "https://play.google.com/store/apps/details?id=com.vd.gregmatwordlist"));
        bigAds.add(new LinkObj("* Get Offline GRE , GMAT , SAT , TOEFL WordList (4 in 1 )", "https://play.google.com/store/apps/details?id=com.vd.gregmatwordlist"));


        bigAds.add(new LinkObj("* Learn and Master English Grammar (All in 1)", "https://play.google.com/store/apps/details?id=com.vd.englishgrammar"));
        bigAds.add(new LinkObj("* Learn and Master English Grammar (All in 1)", "https://play.google.com/store/apps/details?id=com.vd.englishgrammar"));
        bigAds.add(new LinkObj("* Learn and Master English Grammar (All in 1)", "https://play.google.com/store/apps/details?id=com.vd.englishgrammar"));
        bigAds.add(new LinkObj("* Learn and Master English Grammar (All in 1)", "https://play.google.com/store/apps/details?id=com.vd.englishgrammar"));
        bigAds.add(new LinkObj("* Learn and Master English Grammar (All in 1)", "https://play.google.com/store/apps/details?id=com.vd.englishgrammar"));
        bigAds.add(new LinkObj("* Learn and Master English Grammar (All in 1)", "https://play.google.com/store/apps/details?id=com.vd.englishgrammar"));

        bigAds.add(new LinkObj("* English German Dictionary", "https://play.google.com/store/apps/details?id=com.vd.english_german_dictionary"));
        bigAds.add(new LinkObj("* English German Dictionary", "https://play.google.com/store/apps/details?id=com.vd.english_german_dictionary"));
        bigAds.add(new LinkObj("* English German Dictionary", "https://play.google.com/store/apps/details?id=com.vd.english_german_dictionary"));

        bigAds.add(new LinkObj("* हिंदी व्याकरण", "https://play.google.com/store/apps/details?id=com.vd.hindigrammar"));
        bigAds.add(new LinkObj("* हिंदी व्याकरण", "https://play.google.com/store/apps/details?id=com.vd.hindigrammar"));
        bigAds.add(new LinkObj("* हिंदी व्याकरण", "https://play.google.com/store/apps/details?id=com.vd.hindigrammar"));
        bigAds.add(new LinkObj("* हिंदी व्याकरण", "https://play.google.com/store/apps/details?id=com.vd.hindigrammar"));
        bigAds.add(new LinkObj("* हिंदी व्याकरण", "https://play.google.com/store/apps/details?id=com.vd.hindigrammar"));
        bigAds.add(new LinkObj("* हिंदी व्याकरण", "https://play.google.com/store/apps/details?id=com.vd.hindigrammar"));




        bigAds.add(new LinkObj("* (Free) Offline English Dictionary & Thesaurus ", "https://play.google.com/store/apps/details?id=com.vd.pocketenglishdictionary"));
        bigAds.add(new LinkObj("* (Free) Offline English Dictionary & Thesaurus ", "https://play.google.com/store/apps/details?id=com.vd.pocketenglishdictionary"));
        bigAds.add(new LinkObj("* (Free) Offline English Dictionary & Thesaurus ", "https://play.google.com/store/apps/details?id=com.vd.pocketenglishdictionary"));
        bigAds.add(new LinkObj("* (Free) Offline English Dictionary & Thesaurus ", "https://play.google.com/store/apps/details?id=com.vd.pocketenglishdictionary"));
        bigAds.add(new LinkObj("* (Free) Offline English Dictionary & Thesaurus ", "https://play.google.com/store/apps/details?id=com.vd.pocketenglishdictionary"));
        bigAds.add(new LinkObj("* (Free) Offline English Dictionary & Thesaurus ", "https://play.google.com/store/apps/details?id=com.vd.pocketenglishdictionary"));











//Multi link ads

        house1Ads.add(new LinkObj("English Vocabulary App(5000+ ques)","https://play.google.com/store/apps/details?id=com.vd.englishvocabularytests"));
        house1Ads.add(new LinkObj("Complete Maths Formulae","https://play.google.com/store/apps/details?id=com.vd.mathsformulafree"));
        house1Ads.add(new LinkObj("Crack GRE,GMAT,SAT,TOEFL Wordlist","https://play.google.com/store/apps/details?id=com.vd.gregmatwordlist"));
        house1Ads.add(new LinkObj("Crack GRE,GMAT,SAT,TOEFL Wordlist","https://play.google.com/store/apps/details?id=com.vd.gregmatwordlist"));
        house1Ads.add(new LinkObj("* हिंदी व्याकरण","https://play.google.com/store/apps/details?id=com.vd.hindigrammar"));
        house1Ads.add(new LinkObj("* हिंदी व्याकरण","https://play.google.com/store/apps/details?id=com.vd.hindigrammar"));



        // The same weighting applies here: house2Ads holds five entries, so the single-copy link
        // has chance 1/5 and each doubled link 2/5.
        house2Ads.add(new LinkObj("Thesaurus Puzzle Game in 25 Languages","https://play.google.com/store/apps/details?id=com.appsindemand.thesauruscrosswordpuzzle"));
        house2Ads.add(new LinkObj("Get Free 3 in 1 Thesaurus Dictionary","https://play.google.com/store/apps/details?id=com.vd.offlinethesaurus"));
        house2Ads.add(new LinkObj("Get Free 3 in 1 Thesaurus Dictionary","https://play.google.com/store/apps/details?id=com.vd.offlinethesaurus"));
        house2Ads.add(new LinkObj("(Free) Offline English Dictionary & Thesaurus","https://play.google.com/store/apps/details?id=com.vd.pocketenglishdictionary"));
        house2Ads.add(new LinkObj("(Free) Offline English Dictionary & Thesaurus","https://play.google.com/store/apps/details?id=com.vd.pocketenglishdictionary"));


        house3Ads.add(new LinkObj("Master English Grammar(All in 1)","https://play.google.com/store/apps/details?id=com.vd.englishgrammar"));
        house3Ads.add(new LinkObj("Master English Grammar(All in 1)","https://play.google.com/store/apps/details?id=com.vd.englishgrammar"));
        house3Ads.add(new LinkObj("Idioms,Phrases Offline Dictionary(4 in 1 )","https://play.google.com/store/apps/details?id=com.vd.idiomphrases"));
        house3Ads.add(new LinkObj("Idioms,Phrases Offline Dictionary(4 in 1 )","https://play.google.com/store/apps/details?id=com.vd.idiomphrases"));

        house3Ads.add(new LinkObj("Other Hit Apps","https://play.google.com/store/apps/developer?id=VD"));
        house3Ads.add(new LinkObj("* English German Dictionary","https://play.google.com/store/apps/details?id=com.vd.english_german_dictionary"));
        house3Ads.add(new LinkObj("* English German Dictionary","https://play.google.com/store/apps/details?id=com.vd.english_german_dictionary"));













//Easy Data
        easyData.add(new TabData("Apple","images/easy/apple.jpg","images/easy/apple.mp3"));
        easyData.add(new TabData("Banana","images/easy/banana.jpg","images/easy/banana.mp3"));
        easyData.add(new TabData("Cherry","images/easy/cherry.jpg","images/easy/cherry.mp3"));
        easyData.add(new TabData("Grape","images/easy/grapes.jpg","images/easy/grape.mp3"));
        easyData.add(new TabData("Kiwi","images/easy/kiwi.jpg","images/easy/kiwi.mp3"));
        easyData.add(new TabData("Lemon","images/easy/lemon.jpg","images/easy/lemon.mp3"));
        easyData.add(new TabData("Mango","images/easy/mango.jpg","images/easy/mango.mp3"));
        easyData.add(new TabData("Orange","images/easy/orange.jpeg","images/easy/orange.mp3"));
        easyData.add(new TabData("Pineapple","images/easy/pineapple.jpg","images/easy/pineapple.mp3"));
        easyData.add(new TabData("Strawberry","images/easy/strawberry.jpeg","images/easy/strawberry.mp3"));

//Medium Data
        mediumData.add(new TabData("Apricot","images/medium/apricot.jpg","images/medium/apricot.mp3"));
        mediumData.add(new TabData("Blackberries","images/medium/blackberries.jpeg","images/medium/blackberry.mp3"));
        mediumData.add(new TabData("Coconut","images/medium/coconut.jpg","images/medium/coconut.mp3"));
        mediumData.add(new TabData("Cranberry","images/medium/cranberries.jpg","images/medium/cranberry.mp3"));
        mediumData.add(new TabData("Gooseberry","images/medium/goose-berries.png","images/medium/gooseberry.mp3"));
        mediumData.add(new TabData("Guava","images/medium/guava.jpeg","images/medium/guava.mp3"));
        mediumData.add(new TabData("Loquat","images/medium/loquat.jpg","images/medium/loquat.mp3"));
        mediumData.add(new TabData("Papaya","images/medium/papaya.jpg","images/medium/papaya.mp3"));
        mediumData.add(new TabData("Peach","images/medium/peach.jpg","images/medium/peach.mp3"));
        mediumData.add(new TabData("Pear","images/medium/pear.jpg","images/medium/pear.mp3"));
        mediumData.add(new TabData("Plum Fruit","images/medium/plum-fruit.jpg","images/medium/plum.mp3"));
        mediumData.add(new TabData("Raspberry","images/medium/raspberry.jpeg","images/medium/raspberry.mp3"));
        mediumData.add(new TabData("Sapodilla","images/medium/sapodilla.jpg","images/medium/sapodilla.mp3"));
        mediumData.add(new TabData("Tangerine","images/medium/tangerine.jpg","images/medium/tangerine.mp3"));
        mediumData.add(new TabData("Water Melon","images/medium/watermelon.jpg","images/medium/watermelon.mp3"));

//Hard Data
        hardData.add(new TabData("Annona Cherimola","images/hard/annona-cherimola.jpg","images/hard/annona_cherimola.mp3"));
        hardData.add(new TabData("Avocado","images/hard/avocado.jpg","images/hard/avocado.mp3"));
        hardData.add(new TabData("Cantaloupe","images/hard/cantaloupe.jpg","images/hard/cantaloupe.mp3"));
        hardData.add(new TabData("Carambola","images/hard/carambola.jpeg","images/hard/carambola.mp3"));
        hardData.add(new TabData("Fig","images/hard/commonfig.jpg","images/hard/fig.mp3"));
        hardData.add(new TabData("Dates","images/hard/dates.jpg","images/hard/date.mp3"));
        hardData.add(new TabData("Durio Zibethinus","images/hard/durio-zibethinus.jpg","images/hard/durio_zibethinus.mp3"));
        hardData.add(new TabData("Grape Fruit","images/hard/grapefruit.jpg","images/hard/grapefruit.mp3"));
        hardData.add(new TabData("Jujube","images/hard/jujube.jpg","images/hard/jujube.mp3"));
        hardData.add(new TabData("Kumquat","images/hard/kumquat.jpg","images/hard/kumquat.mp3"));
        hardData.add(new TabData("Longan","images/hard/longan.jpg","images/hard/longan.mp3"));
        hardData.add(new TabData("Lychee","images/hard/lychee.jpg","images/hard/lychee.mp3"));
        hardData.add(new TabData("Olive","images/hard/olives.jpg","images/hard/olive.mp3"));
        hardData.add(new TabData("Pitaya or Dragon Fruit","images/hard/pitaya.jpg","images/hard/pitaya.mp3"));
        hardData.add(new TabData("Pomegranate","images/hard/pomegranate.jpeg","images/hard/pomegranate.mp3"));
        hardData.add(new TabData("Pomelo","images/hard/pomelo.jpg","images/hard/pomelo.mp3"));
        hardData.add(new TabData("Purple MangoSteen","images/hard/purple-mangosteen.jpg","images/hard/purple_mangosteen.mp3"));
        hardData.add(new TabData("Quince","images/hard/quince.jpg","images/hard/quince.mp3"));
        hardData.add(new TabData("Sharon Fruit","images/hard/sharon-fruit.jpg","images/hard/sharon_fruit.mp3"));
        hardData.add(new TabData("Soursop","images/hard/soursop.jpg","images/hard/soursop.mp3"));

    }

    /**
     * The sound plays 500 ms later on the Looper of the calling thread, because new Handler()
     * binds to the current thread, so call this from a thread with a Looper such as the UI thread.
     * It doesn't read LiveObjects.soundOn; callers decide whether sound is enabled.
     */
    public static void playSound(final Activity activity, final String assetFileName) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    // openFd takes a path relative to the assets folder. The offset and length
                    // pick out just this file's bytes inside the package, which is why all three
                    // values are passed to setDataSource. An asset stored compressed makes openFd
                    // throw an IOException, which ends in the catch below with no sound.
                    AssetFileDescriptor descriptor =  activity.getAssets().openFd(assetFileName);
                    MediaPlayer mPlayer = new MediaPlayer();
                    mPlayer.setDataSource(descriptor.getFileDescriptor(),
                            descriptor.getStartOffset(),
                            descriptor.getLength());
                    // The descriptor is closed once setDataSource has returned, before prepare;
                    // the player keeps what it needs from that call.
                    descriptor.close();
                    // Each sound gets its own player, released once it has played.
                    mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            mp.release();
                        }
                    });
                    // prepare is synchronous and blocks the Handler's thread until the player is
                    // ready; start has to come after it.
                    mPlayer.prepare();
                    mPlayer.start();
                } catch (IOException e) {
                    // A missing or unreadable asset only prints the stack trace; the user sees
                    // nothing.
                    e.printStackTrace();
                }
            }
        },500);

    }

    /**
     * Flips the shared LiveObjects.soundOn flag and returns the new value, so when it was true the
     * flag becomes false and the caller gets false.
     */
    public static boolean toggleSound() {
        if(LiveObjects.soundOn)       {
            LiveObjects.soundOn = false;
        }else {
            LiveObjects.soundOn = true;
        }
        return LiveObjects.soundOn;
    }

    /**
     * True whenever getActiveNetworkInfo returns an object and false when it gives null; only
     * presence is tested, not NetworkInfo's connected state.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null;
    }

    /**
     * Both toast helpers need a thread with a Looper, usually the UI thread, as Toast.makeText
     * requires.
     */
    public static void showShortToast(Context context, String str) {
        Toast.makeText(context, str, Toast.LENGTH_SHORT).show();
    }

    public static void showLongToast(Context context, String str) {
        Toast.makeText(context, str, Toast.LENGTH_LONG).show();
    }

    /**
     * The analytics event is sent before the chooser opens.
     */
    public static void shareIt(Activity activity, Tracker tracker, String action, String label, String subject, String body, String title) {
        AppUtils.track_GA_EVENT(tracker, action, label);
        // ACTION_SEND with type text/plain carries the subject and body as extras. Wrapping the
        // intent in createChooser makes the system show the picker with the given title each time
        // instead of going straight to a default handler.
        Intent i = new Intent(android.content.Intent.ACTION_SEND);
        i.setType("text/plain");
        i.putExtra(android.content.Intent.EXTRA_SUBJECT, subject);
        i.putExtra(android.content.Intent.EXTRA_TEXT, body);
        activity.startActivity(Intent.createChooser(i, title));
    }

    /**
     * Builds share text from an array of entry objects read by the keys stype, sdsc, swds and
     * anwds. A missing key makes jObj.get return null, and the following getAsString call throws.
     */
    public static String getShareStr(String heading, JsonArray jsonArray, String ansHeader, String questionHeader){
        StringBuilder str = new StringBuilder();

        // An empty array returns the placeholder text at once, with no heading or footer.
        if(jsonArray != null && jsonArray.size() == 0) {
            return "* Available in Pro Version *";
        }

        heading = heading + "\n\n";
        str.append(heading);

        for(int i = 0; i < jsonArray.size(); i++) {
            JsonObject jObj = jsonArray.get(i).getAsJsonObject();

            // With three entries the blocks start "1. ", "2. " and "3. "; a single entry gets no
            // number.
            if(jsonArray.size() != 1)
                str.append(i+1).append(". ");

            str.append(jObj.get("stype").getAsString()).append("\n");
            str.append(jObj.get("sdsc").getAsString()).append("\n\n");

            str.append(questionHeader).append("\n\n");
            str.append(jObj.get("swds").getAsString()).append("\n\n\n");

            // The answer block under ansHeader is added only when anwds holds more than
            // whitespace.
            if(!jObj.get("anwds").getAsString().trim().isEmpty()) {
                str.append(ansHeader).append("\n\n");
                str.append(jObj.get("anwds").getAsString()).append("\n\n");
            }

            // The separator goes between entries and not after the last, so two entries produce
            // one separator line.
            if(i != jsonArray.size()-1) {
                str.append("--------------------------------------------------------\n\n");
            }
        }
        // The footer is appended after every non-empty result.
        str.append("======\nShared via Offline Thesaurus Dictionary 3 in 1\nhttps://play.google.com/store/apps/details?id=com.vd.offlinethesaurus");

        return str.toString();
    }

    /**
     * Scales Math.random(), which lies in [0,1), to [0, max+1) and truncates. With min 0 and max
     * 4, x = 2.3 gives 2 and x = 4.7 is clamped to 4, so each of 0 to 4 gets an equal share.
     * Values below min are raised to min. The callers here always pass min 0 and max equal to list
     * size minus one.
     */
    public static int getRandomNoBetweenBothInclusive(int min, int max) {
        double x = Math.random()*(max+1);
        if (x > max) {
            x = max;
        } else if (x < min) {
            x = min;
        }
        return (int) x;
    }

    /**
     * Expects a JSON object with arrays under "big" and "small" and an object "multi" that holds
     * arrays "1", "2" and "3". Invalid JSON or a non-object root throws during the parse or the
     * cast. A missing top-level key throws before any list is replaced, because every lookup runs
     * before the four assignments. A bad entry inside a later array can still throw after the
     * earlier lists have already been replaced.
     */
    public static void initializeAdsObjects(String jsonString) {
        JsonParser parser = new JsonParser();
        JsonObject object = (JsonObject) parser.parse(jsonString);

        JsonArray bigArr = object.get("big").getAsJsonArray();
        object.get("small").getAsJsonArray();
        JsonObject multiObj = object.get("multi").getAsJsonObject();

        JsonArray multi1Arr = multiObj.get("1").getAsJsonArray();
        JsonArray multi2Arr = multiObj.get("2").getAsJsonArray();
        JsonArray multi3Arr = multiObj.get("3").getAsJsonArray();

        bigAds = getLstFromObj(bigArr);
        house1Ads = getLstFromObj(multi1Arr);
        house2Ads = getLstFromObj(multi2Arr);
        house3Ads = getLstFromObj(multi3Arr);
    }

    /**
     * Null slots are skipped. For every other entry the raw "u" value is compared to
     * AppConstants.APP_PACKAGE, ignoring case, before it is turned into a URL, and a match is left
     * out. An empty array gives an empty list, which getRandomHouseAd answers with its fallback
     * link.
     */
    public static ArrayList<LinkObj> getLstFromObj(JsonArray arr) {
        ArrayList<LinkObj> list = new ArrayList<>();
        for(int i = 0; i < arr.size(); i++) {
            if(!arr.get(i).isJsonNull()) {
                JsonObject adsObj = arr.get(i).getAsJsonObject();
                if(!adsObj.get("u").getAsString().equalsIgnoreCase(AppConstants.APP_PACKAGE))
                    addObjectsToList(list, adsObj);
            }
        }
        return list;
    }

    /**
     * Each entry needs the keys "h", "u" and "m". "m" is the number of copies to add: with m = 3
     * the link fills three slots and is drawn three times as often as an entry with m = 1. An m of
     * zero or less adds nothing.
     */
    private static void addObjectsToList(ArrayList<LinkObj> list, JsonObject adsObj) {
        String heading = adsObj.get("h").getAsString();
        String link = adsObj.get("u").getAsString();
        int multi = adsObj.get("m").getAsInt();

        link = getLinkUrlStringComplete(link);

        for(int i = 0; i < multi; i++) {
            list.add(new LinkObj(heading, link));
        }
    }

    /**
     * An empty link becomes the developer page. One containing "google" is kept as a full URL.
     * Anything else is taken as a bare package id and appended to the store details URL, so
     * "com.example.app" becomes that URL ending in id=com.example.app.
     */
    private static String getLinkUrlStringComplete(String link) {
        if(link.isEmpty()) {
            return "https://play.google.com/store/apps/developer?id=VD";
        }
        if(link.contains("google"))
            return link;
        return "https://play.google.com/store/apps/details?id=" + link;
    }

    /**
     * An empty list yields a new fallback link to the developer page. Otherwise one index is drawn
     * from 0 to size minus one; for example, size 5 calls getRandomNoBetweenBothInclusive(0, 4).
     * The empty check has to come first, since size 0 would ask for a max of -1.
     */
    public static LinkObj getRandomHouseAd(ArrayList<LinkObj> list) {
        if(list.size()==0)
            return new LinkObj("Ad: " +" Other Hit Apps", "https://play.google.com/store/apps/developer?id=VD");
        return list.get(Utils.getRandomNoBetweenBothInclusive(0, list.size()-1));
    }
    /**
     * Uses the same fallback and the same draw as getRandomHouseAd.
     */
    public static LinkObj getRandomHouseAdMainScreen(ArrayList<LinkObj> list) {
        if(list.size()==0)
            return new LinkObj("Ad: " +" Other Hit Apps", "https://play.google.com/store/apps/developer?id=VD");
        return list.get(Utils.getRandomNoBetweenBothInclusive(0, list.size()-1));
    }

}

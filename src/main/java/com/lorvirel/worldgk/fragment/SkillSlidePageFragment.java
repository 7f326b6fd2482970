/*
 * Shows one image-based multiple-choice question taken from a question list at a set position. The
 * page has four option images loaded from app assets, a score line, a link to another activity and
 * a randomly picked promotional link. The caller must call setQuestionObjs and setPosition before
 * the view is created; with an empty list, the page shows only a toast. Tapping an option calls
 * checkAnswer, which updates the counters shared in LiveObjects, colours the chosen and correct
 * options, and shows an exit dialog once the played count reaches AppConstants.NO_OF_QUES_TEST.
 * The static map of root views lets updateScore reach this page's score label.
 */
package com.lorvirel.worldgk.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvirel.worldgk.R;
import com.lorvirel.worldgk.activity.AnalyticsApplication;
import com.lorvirel.worldgk.activity.OtherDictionariesActivity;
import com.lorvirel.worldgk.dto.AppConstants;
import com.lorvirel.worldgk.dto.LinkObj;
import com.lorvirel.worldgk.dto.LiveObjects;
import com.lorvirel.worldgk.dto.QuesObjLearningApp;
import com.lorvirel.worldgk.utils.AppUtils;
import com.lorvirel.worldgk.utils.Utils;
import com.google.android.gms.analytics.Tracker;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * A slidable page showing one question of a test.
 */
public class SkillSlidePageFragment extends Fragment {

    /**
     * Root views of the created pages, keyed by their position.
     */
    static Map<Integer, View> map = new HashMap<>();
    /**
     * Set in onActivityCreated, which runs after onCreateView; the click handlers read it only
     * when tapped, by which time it is set.
     */
    private Tracker mTracker;
    /**
     * Starts empty so that onCreateView takes the error branch if setQuestionObjs was never
     * called; the setter stores the caller's list as is.
     */
    ArrayList<QuesObjLearningApp> questionObjs = new ArrayList<>();
    /**
     * Zero-based index into questionObjs; it must be below the list size, or the get in
     * onCreateView throws.
     */
    int position;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        AnalyticsApplication application = (AnalyticsApplication) getActivity().getApplication();
        mTracker = application.getDefaultTracker();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout.
        final ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.particular_skill_ques, container, false);

        ///////////////////other dictionaries////////////////////
        ((TextView) rootView.findViewById(R.id.otherDict)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppUtils.track_GA_EVENT(mTracker, "toplinkdtls", "otherdict");
                Intent intent = new Intent(getActivity(), OtherDictionariesActivity.class);
                startActivity(intent);

            }
        });
        ///////////////////////House Ads

        final LinkObj houseAdsLinkObj=Utils.getRandomHouseAd(Utils.bigAds);
        // The label is AppConstants.AD_STRING followed by the randomly chosen link's name; the
        // same LinkObj is used for the tracking label and URL when tapped.
        TextView houseAds = (TextView) rootView.findViewById(R.id.houseads);
        houseAds.setText(AppConstants.AD_STRING + houseAdsLinkObj.getLinkName());

        houseAds.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppUtils.track_GA_EVENT(mTracker, "houseads", houseAdsLinkObj.getLinkName());
                // ACTION_VIEW with the parsed link lets the system choose which app opens the URL.
                Intent implicit = new Intent(Intent.ACTION_VIEW,
                        Uri.parse(houseAdsLinkObj.getLinkUrl()));
                startActivity(implicit);
            }
        });


        if (questionObjs.size() > 0) {
            // Without this check, an empty list would make get throw; instead the else branch
            // toasts and the page is never added to map.
            final QuesObjLearningApp quesObj = questionObjs.get(position);

            TextView textViewCurrentFruitNo = (TextView) rootView.findViewById(R.id.currentFruitNo);
            // Shown one-based, so position 0 in a list of 15 reads "Question 1 of 15".
            textViewCurrentFruitNo.setText("Question " + (position + 1) + " of " + questionObjs.size());
            ////////////////////////////////////////////////
            ((TextView) rootView.findViewById(R.id.ques)).setText("Which of the following is '" + quesObj.getQuestion().getName() + "'  ?");
            /////////////////correct & selected///////////////////
            final TextView correct = (TextView) rootView.findViewById(R.id.correct);
            // The correct letter is kept in this view's text and read back by each option handler
            // at click time.
            correct.setText(quesObj.getCorrectAns());

            ////////////score//////////

            ((TextView) rootView.findViewById(R.id.score)).setText("Your Score " + LiveObjects.score);

            ///////Selected/////////
            final TextView selected = (TextView) rootView.findViewById(R.id.selected);
            // Acts as an answered flag: "0" until checkAnswer sets it to "1", and every option
            // handler checks it, so only the first tap on a page is scored.
            selected.setText("0");


            ///img1////////////////
            ImageView images1 = (ImageView) rootView.findViewById(R.id.imageView1);
            // RGB_565 uses 2 bytes per pixel instead of 4, and inSampleSize 2 halves each side, so
            // a 400x300 asset decodes to 200x150. If the asset cannot be opened, the IOException
            // is caught and the image stays empty.
            try {
                InputStream inputstream = getActivity().getAssets().open(quesObj.getOptA().getImgPath());
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inPreferredConfig = Bitmap.Config.RGB_565;
                options.inSampleSize = 2;
                images1.setImageBitmap(BitmapFactory.decodeStream(inputstream, null, options));
                inputstream.close();
            } catch (IOException e) {
            }
            images1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Ignores taps once this page has been answered.
                    if (!selected.getText().equals("1")) {
                        LinearLayout layout = (LinearLayout) rootView.findViewById(R.id.imgParentA);
                        // The tapped option's parent layout is passed in so checkAnswer can turn
                        // it red on a wrong answer.
                        checkAnswer("A", correct.getText().toString(), selected, rootView, layout);
                    }


                }
            });


            // Options B, C and D repeat the option A steps, each with its own asset path, image
            // view and parent layout.
            ImageView images2 = (ImageView) rootView.findViewById(R.id.imageView2);
            try {
                InputStream inputstream = getActivity().getAssets().open(quesObj.getOptB().getImgPath());
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inPreferredConfig = Bitmap.Config.RGB_565;
                options.inSampleSize = 2;
                images2.setImageBitmap(BitmapFactory.decodeStream(inputstream, null, options));
                inputstream.close();
            } catch (IOException e) {
            }
            images2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (!selected.getText().equals("1")) {
                        LinearLayout layout = (LinearLayout) rootView.findViewById(R.id.imgParentB);
                        checkAnswer("B", correct.getText().toString(), selected, rootView, layout);
                    }
                }
            });

            ImageView images3 = (ImageView) rootView.findViewById(R.id.imageView3);
            try {
                InputStream inputstream = getActivity().getAssets().open(quesObj.getOptC().getImgPath());
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inPreferredConfig = Bitmap.Config.RGB_565;
                options.inSampleSize = 2;
                images3.setImageBitmap(BitmapFactory.decodeStream(inputstream, null, options));
                inputstream.close();
            } catch (IOException e) {
            }
            images3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (!selected.getText().equals("1")) {
                        LinearLayout layout = (LinearLayout) rootView.findViewById(R.id.imgParentC);
                        checkAnswer("C", correct.getText().toString(), selected, rootView, layout);
                    }
                }
            });

            ImageView images4 = (ImageView) rootView.findViewById(R.id.imageView4);
            try {
                InputStream inputstream = getActivity().getAssets().open(quesObj.getOptD().getImgPath());
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inPreferredConfig = Bitmap.Config.RGB_565;
                options.inSampleSize = 2;
                images4.setImageBitmap(BitmapFactory.decodeStream(inputstream, null, options));
                inputstream.close();
            } catch (IOException e) {
            }
            images4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (!selected.getText().equals("1")) {
                        LinearLayout layout = (LinearLayout) rootView.findViewById(R.id.imgParentD);
                        checkAnswer("D", correct.getText().toString(), selected, rootView, layout);
                    }


                }
            });
            // Stored so that updateScore can find this page's score view by position. A page
            // created again at the same position replaces the entry; onDestroyView removes it.
            map.put(position, rootView);
        } else {

            Utils.showShortToast(getActivity(), "Some Error Occurred. Please try some other test");
        }

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The static map must not keep this page's view, and so its activity, once it is gone.
        if (map.get(position) == getView())
            map.remove(position);
    }

    public ArrayList<QuesObjLearningApp> getQuestionObjs() {
        return questionObjs;
    }

    public void setQuestionObjs(ArrayList<QuesObjLearningApp> questionObjs) {
        this.questionObjs = questionObjs;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * Counts every answer from any page toward LiveObjects.questionPlayed. The remaining count is
     * NO_OF_QUES_TEST minus that total; for example, with a total of 10, the third answer reports
     * 7 left.
     */
    public void checkAnswer(String selectedAns, String correctAns, TextView selected, ViewGroup rootView, LinearLayout layout) {
        LiveObjects.questionPlayed++;

        // Letters match case-insensitively, so "a" equals "A"; on a match, only the score grows
        // and no red is applied.
        if (selectedAns.equalsIgnoreCase(correctAns)) {
            LiveObjects.score++;
            updateScore();
            Utils.showShortToast(getActivity(), "Correct Answer , " + (AppConstants.NO_OF_QUES_TEST - LiveObjects.questionPlayed) + " more questions left");
        } else {
            layout.setBackgroundColor(getResources().getColor(R.color.redColor));
            Utils.showShortToast(getActivity(), "Incorrect Answer  , " + (AppConstants.NO_OF_QUES_TEST - LiveObjects.questionPlayed) + " more questions left");

        }
        // Any correct value other than B, C or D falls through to option A's layout.
        int layoutGreen = R.id.imgParentA;
        if (correctAns.equalsIgnoreCase("B"))
            layoutGreen = R.id.imgParentB;
        else if (correctAns.equalsIgnoreCase("C"))
            layoutGreen = R.id.imgParentC;
        else if (correctAns.equalsIgnoreCase("D"))
            layoutGreen = R.id.imgParentD;

        // Green is applied after any red, so the correct option is always green, and a wrong
        // choice stays red beside it.
        rootView.findViewById(layoutGreen).setBackgroundColor(getResources().getColor(R.color.greenColor));
        // Locks the page against further scoring taps.
        selected.setText("1");

/////////////
        if (LiveObjects.questionPlayed == AppConstants.NO_OF_QUES_TEST) {
            AlertDialog alertDialog = new AlertDialog.Builder(
                    getActivity()).create();

            // Setting Dialog Title
            alertDialog.setTitle("Exit Test ");

            // Setting Dialog Message
            alertDialog.setMessage("You have completed the test . Do you want to exit ?");


            // Setting Positive "Yes" Button
            alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, "Yes",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {

                            // Closes the hosting activity and so ends the test.
                            getActivity().finish();
                        }
                    });

            // Setting Negative "NO" Button
            alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "No",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            // Dismisses only the dialog, leaving the test pages open.
                            dialog.cancel();
                        }
                    });

            // Showing Alert Message
            alertDialog.show();
        }
    }

    public void highlight() {

    }

    public void updateScore() {

        // Looks up the root view stored for this fragment's position and rewrites its score label
        // with the current LiveObjects.score.
        if (map.size() > 0)
            ((TextView) map.get(position).findViewById(R.id.score)).setText("Your Score :  " + LiveObjects.score);

    }
}

/*
 * Drives the home menu by wiring four buttons that open the learning list, start a mixed test,
 * toggle sound or show more apps. The buttons are looked up through the activity once the
 * fragment's view exists, and updateButtons runs again on every resume so the sound icon matches
 * the shared flag. The test button builds the question set into LiveObjects before it starts the
 * test activity.
 */
package com.lorvirel.worldgk.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;

import com.lorvirel.worldgk.R;
import com.lorvirel.worldgk.activity.AnalyticsApplication;
import com.lorvirel.worldgk.activity.MoreAppsActivity;
import com.lorvirel.worldgk.activity.SkillTestActivity;
import com.lorvirel.worldgk.activity.TestsActivity;
import com.lorvirel.worldgk.dto.AppConstants;
import com.lorvirel.worldgk.dto.LiveObjects;
import com.lorvirel.worldgk.dto.QuesObjLearningApp;
import com.lorvirel.worldgk.dto.TabData;
import com.lorvirel.worldgk.dto.TestUtils;
import com.lorvirel.worldgk.utils.AppUtils;
import com.lorvirel.worldgk.utils.Utils;
import com.google.android.gms.analytics.Tracker;

import java.util.ArrayList;
import java.util.Collections;

public class MainFragment extends Fragment{
    private Button learnButton;
	private Tracker mTracker;
    private Button testBtn;
    private ImageButton soundButton;
    private Button moreAppsButton;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so the menu views are already in the activity's hierarchy for
        // findViewById; mTracker is set afterwards, which works because the listeners read it only
        // when clicked.
        prepareButtons();

	    // Obtain the shared Tracker instance.
	    AnalyticsApplication application = (AnalyticsApplication) getActivity().getApplication();
	    mTracker = application.getDefaultTracker();
    }
    
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		return inflater.inflate(
				R.layout.main_menu_frag, null);
	}

	private void prepareButtons() {
		
		learnButton = (Button) getActivity().findViewById(R.id.learnBtn);
		testBtn = (Button) getActivity().findViewById(R.id.testBtn);
		soundButton = (ImageButton)getActivity().findViewById(R.id.soundButton);
		moreAppsButton = (Button)getActivity().findViewById(R.id.moreApps);
		updateButtons();

	}
	
	/**
	 * Can run repeatedly: each call replaces the previous listeners rather than adding more, then
	 * resets the speaker icon from LiveObjects.soundOn.
	 */
	public void updateButtons() {
		
		
		learnButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent(getActivity(), TestsActivity.class);
				startActivity(intent);
				getActivity().overridePendingTransition(R.anim.enter, R.anim.exit);
			}
		});
		
		testBtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				AppUtils.track_GA_EVENT(mTracker, "test", "all");
				// Pools all three difficulty lists and shuffles them, so the test mixes levels and
				// each run picks a different set.
				ArrayList<TabData> copyLst = new ArrayList<TabData>();
				copyLst.addAll(Utils.easyData);
				copyLst.addAll(Utils.mediumData);
				copyLst.addAll(Utils.hardData);
				
				Collections.shuffle(copyLst);
				
				// Builds one question per pooled item, keeps the first NO_OF_QUES_TEST (15), and
				// copies that view into a new list so it no longer depends on the full list; the
				// pool needs at least 15 items or subList throws IndexOutOfBoundsException.
				LiveObjects.allTestData = new ArrayList<QuesObjLearningApp>(TestUtils.generateQuestionsList(copyLst).subList(0, AppConstants.NO_OF_QUES_TEST));
				
				Intent intent = new Intent(getActivity(), SkillTestActivity.class);
				startActivity(intent);
				getActivity().overridePendingTransition(R.anim.enter, R.anim.exit);
			
			}
		});
		
		soundButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// The icon follows the value toggleSound returns, with true showing the speaker-on
				// image.
				if(Utils.toggleSound()){
					soundButton.setImageResource(R.drawable.ic_volume_up_white_24dp);
				}else{
					soundButton.setImageResource(R.drawable.ic_volume_off_white_24dp);
				}
			
			}
		});
		
		moreAppsButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				AppUtils.track_GA_EVENT(mTracker, "moreapps", "home");
				Intent intent = new Intent(getActivity(), MoreAppsActivity.class);
				startActivity(intent);
			
			}
		});
		
		if(LiveObjects.soundOn){
			soundButton.setImageResource(R.drawable.ic_volume_up_white_24dp);
		}else{
			soundButton.setImageResource(R.drawable.ic_volume_off_white_24dp);
		}

	}

	
	

	public void openUrl(View v, String url) {
		Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		startActivity(i);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Reapplies the icon after returning from screens that can toggle sound.
		updateButtons();
	}
}

/*
 * Shows one learning item as a pager page: its image from the app's assets, its name, an "N of M"
 * counter, a play button and a sound toggle, plus links to other dictionaries and a random house
 * ad. The adapter must call setQuestionObjs and setPosition before the view is created, because
 * onCreateView indexes the list by position. Each built page view is kept in a static map by
 * position so that updateSoundImage can refresh that page's sound icon from LiveObjects.soundOn,
 * and onDestroyView drops the entry again.
 */
package com.lorvirel.worldgk.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvirel.worldgk.R;
import com.lorvirel.worldgk.activity.AnalyticsApplication;
import com.lorvirel.worldgk.activity.OtherDictionariesActivity;
import com.lorvirel.worldgk.dto.AppConstants;
import com.lorvirel.worldgk.dto.LinkObj;
import com.lorvirel.worldgk.dto.LiveObjects;
import com.lorvirel.worldgk.dto.TabData;
import com.lorvirel.worldgk.utils.AppUtils;
import com.lorvirel.worldgk.utils.Utils;
import com.google.android.gms.analytics.Tracker;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ScreenSlidePageFragment extends Fragment{
	
	/**
	 * Index of this page's item in questionObjs, and also this page's key in map.
	 */
	int position;
	
	private Tracker mTracker;
	
	/**
	 * Starts empty, which onCreateView treats as an error and answers with a toast instead of
	 * filling the page.
	 */
	ArrayList<TabData> questionObjs = new ArrayList<TabData>();
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

	    // Obtain the shared Tracker instance.
	    AnalyticsApplication application = (AnalyticsApplication) getActivity().getApplication();
	    mTracker = application.getDefaultTracker();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		// Inflate the layout 
        View rootView = inflater.inflate(
                R.layout.particular_ques, container, false);
        
        TextView otherDict = (TextView)rootView.findViewById(R.id.otherDict);
        otherDict.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				AppUtils.track_GA_EVENT(mTracker, "toplinkdtls", "otherdict");
				
				Intent intent = new Intent(getActivity(), OtherDictionariesActivity.class);
				startActivity(intent);
			}
		});
        // Picked once per page view, so the ad that is shown and the ad tracked on click are the
        // same object.
        final LinkObj houseAdsLinkObj = Utils.getRandomHouseAd(Utils.bigAds);
        TextView houseads = (TextView) rootView.findViewById(R.id.houseads);
        houseads.setText(AppConstants.AD_STRING+houseAdsLinkObj.getLinkName());
        houseads.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				AppUtils.track_GA_EVENT(mTracker, "houseads", houseAdsLinkObj.getLinkName());
				Intent i = new Intent(Intent.ACTION_VIEW,   Uri.parse(houseAdsLinkObj.getLinkUrl()));
	    	    startActivity(i);
			}
		});
		
		 if(questionObjs.size() >0){
        
		final TabData currObj = questionObjs.get(position);
		 TextView currentFruitNo = (TextView) rootView.findViewById(R.id.currentFruitNo);
		 
		 // Counts from 1: position 0 in a list of 10 shows "1 of 10".
		 currentFruitNo.setText((position+1)+" of "+questionObjs.size());
        
        ImageView imageView = (ImageView) rootView.findViewById(R.id.imageView);
        
		try {
			// If the asset can't be opened, the catch leaves the image view as the layout defines
			// it, and the rest of the page still fills.
			InputStream inputstream = getActivity().getAssets().open(currObj.getImgPath());
			imageView.setImageDrawable(Drawable.createFromStream(inputstream, null));
			inputstream.close();
		} catch (IOException e) {
		}
        
       
        TextView ques = (TextView) rootView.findViewById(R.id.name);
        ques.setText(currObj.getName());
        ImageButton play = (ImageButton) rootView.findViewById(R.id.play);
        play.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				Utils.playSound(getActivity(), currObj.getSoundFile());
			}
		});
        
        final ImageButton soundOnOffButton = (ImageButton)rootView.findViewById(R.id.soundon);
        if(LiveObjects.soundOn){
        	soundOnOffButton.setImageResource(R.drawable.ic_volume_up_black_24dp);
        }else{
        	soundOnOffButton.setImageResource(R.drawable.ic_volume_off_black_24dp);
        }
        
        soundOnOffButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				 // Turning sound on also plays this item's sound straight away; turning it off
				 // only swaps the icon.
				 if(Utils.toggleSound()){
	                	Utils.playSound(getActivity(), currObj.getSoundFile());
	                	soundOnOffButton.setImageResource(R.drawable.ic_volume_up_black_24dp);
	                }else{
	                	soundOnOffButton.setImageResource(R.drawable.ic_volume_off_black_24dp);
	                }
			}
		});
        
        // Stores the view for updateSoundImage. onDestroyView removes it again.
        map.put(position, rootView);
        
        }else{
        	Utils.showShortToast(getActivity(), "Some Error Occurred. Please try some other test");
        }
         
        return rootView;
	}

	/**
	 * Shared by all pages and keyed by position, so a newer page for the same position replaces
	 * the older view.
	 */
	static Map<Integer, View>map = new HashMap<Integer, View>();

	@Override
	public void onDestroyView() {
		// getView still returns this page's view here, so the identity check below removes the
		// entry only if no newer page for this position has replaced it.
		super.onDestroyView();
		// The static map must not keep this page's view, and so its activity, once it is gone.
		if(map.get(position) == getView())
			map.remove(position);
	}

	public ArrayList<TabData> getQuestionObjs() {
		return questionObjs;
	}

	public void setQuestionObjs(ArrayList<TabData> questionObjs) {
		this.questionObjs = questionObjs;
	}

	public void highlight() {
		
	}
	
	

	public int getPosition() {
		return position;
	}

	public void setPosition(int position) {
		this.position = position;
	}

	/**
	 * Reads the view stored for this page's position and sets its icon to match
	 * LiveObjects.soundOn; it does nothing while the map is empty.
	 */
	public void updateSoundImage() {
		if(map.size()>0){
			
			ImageButton sound = (ImageButton)map.get(position).findViewById(R.id.soundon);
			if(LiveObjects.soundOn){
				sound.setImageResource(R.drawable.ic_volume_up_black_24dp);
			}else{
				sound.setImageResource(R.drawable.ic_volume_off_black_24dp);
				
			}
		
		}
	}
	 

}

/*
 * Feeds a view pager with one ScreenSlidePageFragment per TabData item: getItem builds a fresh
 * page on each call and hands it the whole shared list plus its index, and the page count is the
 * list's current size.
 */
package com.lorvirel.worldgk.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.lorvirel.worldgk.dto.TabData;
import com.lorvirel.worldgk.fragment.ScreenSlidePageFragment;

import java.util.ArrayList;

public class ParticularTestAdapter extends FragmentStatePagerAdapter{
	
	private ArrayList<TabData> quesLst;
	public ParticularTestAdapter(FragmentManager fm, ArrayList<TabData> quesLst) {
		super(fm);
		this.quesLst = quesLst;
	}

	@Override
	public Fragment getItem(int pos) {
		ScreenSlidePageFragment fragment = new ScreenSlidePageFragment();	
		fragment.setQuestionObjs(quesLst);
		fragment.setPosition(pos);
        return fragment;
	}

	@Override
	public int getCount() {
		return quesLst.size();
	}
	

}

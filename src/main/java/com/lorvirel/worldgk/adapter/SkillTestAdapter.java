/*
 * Pages generated quiz questions the same way ParticularTestAdapter pages items: each
 * SkillSlidePageFragment receives the shared QuesObjLearningApp list and its own position.
 */
package com.lorvirel.worldgk.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.lorvirel.worldgk.dto.QuesObjLearningApp;
import com.lorvirel.worldgk.fragment.SkillSlidePageFragment;

import java.util.ArrayList;

public class SkillTestAdapter extends FragmentStatePagerAdapter{
	
	private ArrayList<QuesObjLearningApp> quesLst;
	public SkillTestAdapter(FragmentManager fm, ArrayList<QuesObjLearningApp> quesLst) {
		super(fm);
		this.quesLst = quesLst;
	}

	/**
	 * FragmentStatePagerAdapter calls this only when it needs to create a page, and it may drop
	 * and recreate pages while swiping, so each call returns a new fragment.
	 */
	@Override
	public Fragment getItem(int pos) {
		SkillSlidePageFragment fragment = new SkillSlidePageFragment();	
		fragment.setQuestionObjs(quesLst);
		fragment.setPosition(pos);
        return fragment;
	}

	@Override
	public int getCount() {
		return quesLst.size();
	}
	

}

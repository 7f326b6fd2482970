/*
 * Turns a list of items into multiple-choice questions, one per item and in the same order:
 * getQuesObj places the item as the answer in a random slot, then fills the other three slots with
 * distinct other items drawn by getObjectFromLstExcluding.
 */
package com.lorvirel.worldgk.dto;

import com.lorvirel.worldgk.utils.Utils;

import java.util.ArrayList;
import java.util.HashSet;

public class TestUtils {
	
	/**
	 * The result has data.size() questions; data needs at least four items so that three distinct
	 * wrong options exist for each one.
	 */
	public static ArrayList<QuesObjLearningApp> generateQuestionsList(ArrayList<TabData> data){
		ArrayList<QuesObjLearningApp> retList = new ArrayList<QuesObjLearningApp>();
		for(int i=0;i<data.size();i++){
			retList.add(getQuesObj(data.get(i), data, i));
		}
		return retList;
	}



	private static QuesObjLearningApp getQuesObj(TabData tabData, ArrayList<TabData> data, int i) {
		QuesObjLearningApp quesObj = new QuesObjLearningApp();
		int[] randomIntArray = {1,2,3,4};
		// Random slot 1..4 for the correct answer (A..D), each as likely
		double rand = randomIntArray[Utils.getRandomNoBetweenBothInclusive(0, randomIntArray.length - 1)];
		if(rand == 1){
			quesObj.setCorrectAns("A");
			quesObj.setOptA(tabData);
			quesObj.setQuestion(tabData);
		}else if(rand == 2){
			quesObj.setCorrectAns("B");
			quesObj.setOptB(tabData);
			quesObj.setQuestion(tabData);
		}else if(rand == 3){
			quesObj.setCorrectAns("C");
			quesObj.setQuestion(tabData);
			quesObj.setOptC(tabData);
		}else if(rand == 4){
			quesObj.setCorrectAns("D");
			quesObj.setOptD(tabData);
			quesObj.setQuestion(tabData);
		}
		
		// Excluding the answer index and then each drawn index keeps the four options distinct:
		// e.g. with i = 2, i1 might be 5, then i2 is drawn from all but {2, 5}, and i3 from all
		// but {2, 5, i2}.
		HashSet<Integer> excludedSet = new HashSet<Integer>();
		excludedSet.add(i);
		int i1 = getObjectFromLstExcluding(data, excludedSet);
		excludedSet.add(i1);
		int i2 = getObjectFromLstExcluding(data, excludedSet);
		excludedSet.add(i2);
		int i3 = getObjectFromLstExcluding(data, excludedSet);
		
		// The wrong options fill the free slots in letter order; e.g. rand 3 puts i1, i2 and i3
		// into A, B and D.
		if(rand == 1){
			quesObj.setOptB(data.get(i1));
			quesObj.setOptC(data.get(i2));
			quesObj.setOptD(data.get(i3));
		}else if(rand == 2){
			quesObj.setOptA(data.get(i1));
			quesObj.setOptC(data.get(i2));
			quesObj.setOptD(data.get(i3));
		}else if(rand == 3){
			quesObj.setOptA(data.get(i1));
			quesObj.setOptB(data.get(i2));
			quesObj.setOptD(data.get(i3));
		}else if(rand == 4){
			quesObj.setOptA(data.get(i1));
			quesObj.setOptB(data.get(i2));
			quesObj.setOptC(data.get(i3));
		}
		
		return quesObj;
		
		
	}



	/**
	 * Draws an index 0..size-1, each as likely, the way the ad pickers do, until it draws one that
	 * is not in excludedSet, and does not return otherwise.
	 */
	private static int getObjectFromLstExcluding(ArrayList<TabData> data, HashSet<Integer> excludedSet) {
		boolean notFound = true;
		int index = 0;
		while(notFound){
			index = Utils.getRandomNoBetweenBothInclusive(0, data.size() - 1);
			
			if(!excludedSet.contains(index)){
				notFound = false;
			}
		}
		
		return index;
	}

}

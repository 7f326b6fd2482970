/*
 * Holds app-wide constant values: store and web addresses, analytics labels, preference keys, a
 * house-ad text prefix and the quiz length; interface fields are implicitly public static final,
 * so callers read them as AppConstants.NAME.
 */
package com.lorvirel.worldgk.dto;

public interface AppConstants {
	
	public static final String SHARE_APP_COMPLETE_URL = "https://play.google.com/store/apps/details?id=com.vd.learnfruits";
	public static final String SHARE_APP_SHORT_URL = "market://details?id=com.vd.learnfruits";
	public static final String OTHER_DICT_URL = "http://apps.example/other_dict.txt";
	
	/**
	 * Put in front of a house ad's link name in the text of each learning page.
	 */
	public static final String AD_STRING="Ad:  ";
	
	public static final String HOUSE_ADS ="http://apps.example/house_ads.txt";
	
	public static final String GA_CATEGORY = "fruits_native";
	
	public static final String APP_NAME_ANALYTICS = "LearnFruits";

	public static final String PRIVACY_URL = "http://apps.example/privacy-policy.html";
	
	public static final String LANG_PREF = "langpref";
	
	public static final String LANG = "lang";
	
	public static final String APP_NAME = "Learn Fruits";
	
	public static final String FACTS_URL = "http://apps.example/notifications/html/thesaurus_eng.html?v=";
	
	public static final String MORE_APPS = "http://apps.example/more_apps_kids.txt";
	
	public static final String APP_PACKAGE = "com.vd.learnfruits";
	public static final int min_screen_seen_before_ad_show = 7;

	public static final String ADMOB_APP_ID = "ca-app-pub-0000000000000000~0000000000";	
	
	/**
	 * How many questions MainFragment keeps from the shuffled pool for one mixed test.
	 */
	public static final int NO_OF_QUES_TEST = 15;

}

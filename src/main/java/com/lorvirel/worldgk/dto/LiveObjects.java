/*
 * Keeps mutable static state shared by every screen of the process: MainFragment stores the
 * generated test in allTestData, and the pages read soundOn to choose their speaker icon.
 */
package com.lorvirel.worldgk.dto;

import com.google.gson.JsonObject;

import java.util.ArrayList;

public class LiveObjects {
			
	public static ArrayList<TabData> currData = new ArrayList<TabData>();
	public static int noScreensSeen =0;
	public static ArrayList<QuesObjLearningApp> allTestData = new ArrayList<QuesObjLearningApp>();
	public static boolean soundOn = true;
	public static int score = 0;
	public static int questionPlayed = 0;
	public static String level = "Easy";
	public static String lang = "en";
	public static JsonObject translatedObj;
	public static LinkObj currObj;
	public static String topCategory = "";
}

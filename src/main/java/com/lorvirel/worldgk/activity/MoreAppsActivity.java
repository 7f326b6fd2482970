package com.lorvirel.worldgk.activity;

/**
 * The main menu's More Apps screen: the same list of the maker's other apps.
 */
public class MoreAppsActivity extends OtherDictionariesActivity {
}

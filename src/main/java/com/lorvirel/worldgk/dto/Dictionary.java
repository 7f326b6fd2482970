package com.lorvirel.worldgk.dto;

/**
 * One app of the other-apps list, read by Gson from {"name": ..., "appUrl": ...}.
 */
public class Dictionary {

	private String name;
	private String appUrl;

	public String getName() {
		return name;
	}
	public String getAppUrl() {
		return appUrl;
	}
}

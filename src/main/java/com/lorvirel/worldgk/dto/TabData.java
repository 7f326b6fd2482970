/*
 * One learnable item: its name and the asset paths of its picture and its sound, all fixed at
 * construction, with no setters.
 */
package com.lorvirel.worldgk.dto;

public class TabData {

	private String name;
	private String imgPath;
	private String soundFile;

	public TabData(String name, String imgPath, String soundFile) {
		this.name = name;
		this.imgPath = imgPath;
		this.soundFile = soundFile;
	}

	public String getName() {
		return name;
	}
	public String getImgPath() {
		return imgPath;
	}
	public String getSoundFile() {
		return soundFile;
	}
}

/*
 * A display name paired with a URL, both fixed at construction since neither field has a setter;
 * Utils' house-ad lists hold these.
 */
package com.lorvirel.worldgk.dto;

public class LinkObj {

	private String linkName;
	private String linkUrl;

	public LinkObj(String linkName, String linkUrl) {
		this.linkName = linkName;
		this.linkUrl = linkUrl;
	}

	public String getLinkName() {
		return linkName;
	}
	public String getLinkUrl() {
		return linkUrl;
	}
}

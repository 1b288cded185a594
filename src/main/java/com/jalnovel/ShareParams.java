/*
 * Holds the share request fields that HuaweiShare reads.
 */
package com.jalnovel;

/**
 * What the game shares.
 */
public class ShareParams {

	private String title;
	private String text;
	/**
	 * When non-empty, HuaweiShare appends this after the text with a space between them.
	 */
	private String url;
	private String imagePath;
	private String mediaType;
	private String shareTo;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getImagePath() {
		return imagePath;
	}

	public void setImagePath(String imagePath) {
		this.imagePath = imagePath;
	}

	public void setMediaType(String mediaType) {
		this.mediaType = mediaType;
	}

	public void setShareTo(String shareTo) {
		this.shareTo = shareTo;
	}
}

/*
 * Holds the message text and two flags that ChatMessageTextView reads: bLeftStyle picks the
 * incoming or outgoing look, and bCanAccess (with left style) adds extra height; each setter
 * returns this so calls chain.
 */
package com.cj.dropshipping.view.chat;

/**
 * 聊天消息文本显示控件的builder
 */
public class ChatMessageTextBuilder {
	private String text;
	private boolean bCanAccess;
	private boolean bLeftStyle;

	public boolean isbCanAccess() {
		return bCanAccess;
	}

	public ChatMessageTextBuilder setbCanAccess(boolean bCanAccess) {
		this.bCanAccess = bCanAccess;
		return this;
	}

	public String getText() {
		return text;
	}

	public ChatMessageTextBuilder setText(String text) {
		this.text = text;
		return this;
	}

	public boolean isbLeftStyle() {
		return bLeftStyle;
	}

	public ChatMessageTextBuilder setbLeftStyle(boolean bLeftStyle) {
		this.bLeftStyle = bLeftStyle;
		return this;
	}
}

/*
 * Mutable holder for one queued analytics event. Its category, action and label are read when
 * LorveraGATracker builds the page URL.
 */
package com.lorvera.android.tools;

public class LorveraGATrackerObject {

	private String category;
	private String action;
	private String label;

	public LorveraGATrackerObject(String category, String action, String label){
		this.category = category;
		this.action = action;
		this.label = label;
	}
	
	public String getCategory() {
		return category;
	}
	
	public void setCategory(String category) {
		this.category = category;
	}
	
	public String getAction() {
		return action;
	}
	
	public void setAction(String action) {
		this.action = action;
	}
	
	public String getLabel() {
		return label;
	}
	
	public void setLabel(String label) {
		this.label = label;
	}
}

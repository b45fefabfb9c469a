/*
 * Serializable holder for one parsed response; every field is a public string that stays null
 * until a parser assigns it, and no field is checked or converted here.
 */
package com.lorvera.android.bean;

import java.io.Serializable;

public class LorveraBean implements Serializable {

	private static final long serialVersionUID = -8777405956848525153L;

	public String id = null;
	public String width = null;
	public String height = null;
	public String campaignType = null;
	public String img = null;
	public String html = null;
	public String url = null;
	
	public String videoUrl = null;
	public String content = null;
	public String cancel = null;
	public String confirm = null;
	
	@Override
	public String toString() {
		// Always returns an empty string, not a description of the fields.
		String strXml = "";
		return strXml;
	} 

}

/*
 * Survey response type that keeps every LorveraBean field and adds none.
 */
package com.lorvera.android.bean;

import java.io.Serializable;

public class LorveraSurveyBean extends LorveraBean implements Serializable{
	private static final long serialVersionUID = -8777405956848525153L;

}

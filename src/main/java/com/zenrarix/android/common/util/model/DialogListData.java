/*
 * One row of a choice dialog with display text, a separate value string and a checked flag,
 * starting empty and unchecked, so getters return null only after a setter stores null.
 */
package com.zenrarix.android.common.util.model;

public class DialogListData {
	private String  strText = "";
	private String  strValue = "";
	private boolean isCheck = false;
	
	public boolean getListCheck() {
		return isCheck;
	}
	public void setListCheck(boolean isCheck) {
		this.isCheck = isCheck;
	}
	
	public String getListText() {
		return strText;
	}
	public void setListText(String strText) {
		this.strText = strText;
	}
	public String getListValue() {
		return strValue;
	}
	public void setListValue(String strValue) {
		this.strValue = strValue;
	}
	
	
}

/*
 * Holds one parsed JSON entry as a key, an untyped value and a type tag, with the VALUE_TYPE
 * constants naming the tags; a reader of getValue must cast it to match getType.
 */
package com.zenrarix.android.common.util.model;

public class JSONParserData {
	private String strKey   = "";
	private Object objValue = null;
	private String strType  = "";
	
	public static String VALUE_TYPE_JSONARRAY	= "JSONArray";
	public static String VALUE_TYPE_STRING		= "String";
	public static String VALUE_TYPE_STRINGARRAY	= "StringArray";
	
	public String getKey() {
		return strKey;
	}
	
	public void setKey(String strKey) {
		this.strKey = strKey;
	}
	
	public Object getValue() {
		return objValue;
	}
	
	public void setValue(Object val) {
		this.objValue = val;
	}

	public String getType() {
		return strType;
	}
	
		public void setType(String strType) {
		this.strType = strType;
	}
	
}

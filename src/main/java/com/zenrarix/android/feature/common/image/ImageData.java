/*
 * Holds one image's URLs and descriptive text as a mutable bean. Every field is a String that
 * starts as the empty string and changes only through its setter or through direct access from the
 * same package. It is Serializable, so whole instances can be passed through Java serialization.
 */
package com.zenrarix.android.feature.common.image;

import java.io.Serializable;

public class ImageData implements Serializable {

	/**
	 * Every field defaults to "" rather than null, so getters return non-null values until a
	 * caller passes null to a setter. The fields are package-private, so classes in this package
	 * can read or write them without the accessors.
	 */
	String url = "";
	String thumb = "";
	String id = "";
	String type = "";
	String largeUrl = "";
	String smallThumb = "";
	String originalUrl = "";
	String photo = "";
	String date = "";
	String vuid = "";
	String intro = "";
    String alt = "";
	String middleUrl = "";
	
	public ImageData(){
		
	}

	public String getType() {
		return type;
	}

	public String getId() {
		return id;
	}

	public String getThumb() {
		return thumb;
	}

	public String getUrl() {
		return url;
	}

    public String getAlt() {
        return alt;
    }

    public String getLargeUrl() {
		return largeUrl;
	}

	public String getOriginalUrl() {
		return originalUrl;
	}

	public String getMiddleUrl() {
		return middleUrl;
	}

	public String getSmallThumb() {
		return smallThumb;
	}


	public String getIntro() {
		return intro;
	}

	public String getPhoto() {
		return photo;
	}

	public String getVuid() {
		return vuid;
	}

	public String getDate() {
		return date;
	}

	public void setType( final String type ) {
		this.type = type;
	}

	public void setId( final String id ) {
		this.id = id;
	}

	public void setThumb( final String thumb ) {
		this.thumb = thumb;
	}

	public void setUrl(final String url ) {
		this.url = url;
	}

	public void setAlt(final String alt ) {
		this.alt = alt;
	}

	/**
	 * The parameter is named url but the method writes largeUrl, not url. setOriginalUrl below
	 * works the same way, and setSmallThumb's thumb parameter writes smallThumb.
	 */
	public void setLargeUrl( final String url ) {
		this.largeUrl = url;
	}

	public void setOriginalUrl( final String url ) {
		this.originalUrl = url;
	}

	public void setMiddleUrl( final String strMiddleUrl ){
		this.middleUrl = strMiddleUrl;
	}

	public void setSmallThumb( final String thumb ) {
		this.smallThumb = thumb;
	}

	public void setIntro(final String intro ) {
		this.intro = intro;
	}

	public void setPhoto( final String photo ) {
		this.photo = photo;
	}

	public void setVuid( final String vuid ) {
		this.vuid = vuid;
	}

	public void setDate( final String date ) {
		this.date = date;
	}
	
}

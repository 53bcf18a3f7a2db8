/*
 * Carries one banner advertisement's id, title, ad type, image, type, link, width and height, all
 * as strings, and makes it Parcelable so Android can pass it between components. writeToParcel
 * writes the eight fields in a fixed order, and the protected Parcel constructor reads them back
 * in that same order. CREATOR connects that constructor to the framework. Width and height stay
 * text, so callers parse them before using them as sizes.
 */
package com.zenrarix.android.feature.shopprofile.data;

import android.os.Parcel;
import android.os.Parcelable;

public class ShopProfileInfoNewBanner implements Parcelable {
    String ad_id = "";
    String ad_title = "";
    String ad_type = "";
    String image = "";
    String type = "";
    String link = "";
    String width = "";
    String height = "";

    /**
     * Leaves every field at its empty-string default; used when a banner is built through setters
     * rather than read from a Parcel.
     */
    public ShopProfileInfoNewBanner() {}

    public String getAd_id() {
        return ad_id;
    }

    public String getAd_title() {
        return ad_title;
    }

    public String getAd_type() {
        return ad_type;
    }

    public String getHeight() {
        return height;
    }

    public String getImage() {
        return image;
    }

    public String getLink() {
        return link;
    }

    public String getType() {
        return type;
    }

    public String getWidth() {
        return width;
    }

    public void setAd_id(String strAdid) {
        this.ad_id = strAdid;
    }

    public void setAd_title(String strTitle) {
        this.ad_title = strTitle;
    }

    public void setAd_type(String strAdType) {
        this.ad_type = strAdType;
    }

    public void setHeight(String strHeight) {
        this.height = strHeight;
    }

    public void setImage(String strImage) {
        this.image = strImage;
    }

    public void setLink(String strLink) {
        this.link = strLink;
    }

    public void setType(String strType) {
        this.type = strType;
    }

    public void setWidth(String strWidth) {
        this.width = strWidth;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor, which is the only special content
        // this bitmask reports.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order must match the read order in the Parcel constructor exactly. Parcel
        // values carry no names, so adding, removing or reordering a field on one side only shifts
        // every later value into the wrong field.
        dest.writeString(this.ad_id);
        dest.writeString(this.ad_title);
        dest.writeString(this.ad_type);
        dest.writeString(this.image);
        dest.writeString(this.type);
        dest.writeString(this.link);
        dest.writeString(this.width);
        dest.writeString(this.height);
    }

    protected ShopProfileInfoNewBanner(Parcel in) {
        // writeString accepts null and readString then returns null, so after unparcelling a field
        // can be null even though its declared default is an empty string.
        this.ad_id = in.readString();
        this.ad_title = in.readString();
        this.ad_type = in.readString();
        this.image = in.readString();
        this.type = in.readString();
        this.link = in.readString();
        this.width = in.readString();
        this.height = in.readString();
    }

    /**
     * Android finds this public static field by the name CREATOR to rebuild instances;
     * createFromParcel simply delegates to the Parcel constructor.
     */
    public static final Parcelable.Creator<ShopProfileInfoNewBanner> CREATOR = new Parcelable.Creator<ShopProfileInfoNewBanner>() {
        @Override
        public ShopProfileInfoNewBanner createFromParcel(Parcel source) {
            return new ShopProfileInfoNewBanner(source);
        }

        @Override
        public ShopProfileInfoNewBanner[] newArray(int size) {
            // Only allocates a typed array of the requested size, with every slot null.
            return new ShopProfileInfoNewBanner[size];
        }
    };
}

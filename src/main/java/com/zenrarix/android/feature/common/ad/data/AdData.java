/*
 * Carries one ad item as fourteen strings plus a BannerInventory log entry, and moves it between
 * Android components as a Parcelable. writeToParcel writes the strings and then the log in a fixed
 * order, and the protected Parcel constructor reads them back in exactly that order; CREATOR is
 * the entry point the platform calls. Both lists must change together when a field is added, or
 * every value after that point shifts into the wrong field.
 */
package com.zenrarix.android.feature.common.ad.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenrarix.android.feature.common.banner.data.BannerInventory;

public class AdData implements Parcelable {
    /**
     * Each string starts as "", but a null passed to a setter is kept and survives the parcel
     * round trip as null, because writeString and readString carry null.
     */
    String adid = "";
    String title = "";
    String adtype = "";
    String image = "";
    String type = "";
    String link = "";
    /**
     * Width and height are kept as strings; this class does no numeric parsing.
     */
    String width = "";
    String height = "";
    String badge = "";
    String desc = "";
    String keyword = "";
    String address = "";
    String category = "";
    String name = "";
    /**
     * The log is the only field without a default, so getLog returns null until setLog is called.
     */
    private BannerInventory log;

    /**
     * Leaves every field at its default; the protected constructor below is only for parcel reads.
     */
    public AdData() {
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setLog(BannerInventory log) {
        this.log = log;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setWidth(String width) {
        this.width = width;
    }

    public String getAddress() {
        return address;
    }

    public String getKeyword() {
        return keyword;
    }

    public String getBadge() {
        return badge;
    }

    public String getCategory() {
        return category;
    }

    public String getDesc() {
        return desc;
    }

    public String getAdid() {
        return adid;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public String getAdtype() {
        return adtype;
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

    public BannerInventory getLog() {
        return log;
    }

    public String getType() {
        return type;
    }

    public String getWidth() {
        return width;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setBadge(String badge) {
        this.badge = badge;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setAdid(String adid) {
        this.adid = adid;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This order is the wire format. The log goes last, and writeParcelable writes a null marker
     * when it is unset.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.adid);
        dest.writeString(this.title);
        dest.writeString(this.adtype);
        dest.writeString(this.image);
        dest.writeString(this.type);
        dest.writeString(this.link);
        dest.writeString(this.width);
        dest.writeString(this.height);
        dest.writeString(this.badge);
        dest.writeString(this.desc);
        dest.writeString(this.keyword);
        dest.writeString(this.address);
        dest.writeString(this.category);
        dest.writeString(this.name);
        dest.writeParcelable(this.log, flags);
    }

    public void setAdtype(String adtype) {
        this.adtype = adtype;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public void setImage(String image) {
        this.image = image;
    }

    /**
     * Reads in the same order as writeToParcel. readParcelable needs BannerInventory's class
     * loader to find its CREATOR, and it returns null where a null log was written.
     */
    protected AdData(Parcel in) {
        this.adid = in.readString();
        this.title = in.readString();
        this.adtype = in.readString();
        this.image = in.readString();
        this.type = in.readString();
        this.link = in.readString();
        this.width = in.readString();
        this.height = in.readString();
        this.badge = in.readString();
        this.desc = in.readString();
        this.keyword = in.readString();
        this.address = in.readString();
        this.category = in.readString();
        this.name = in.readString();
        this.log = in.readParcelable(BannerInventory.class.getClassLoader());
    }

    /**
     * The platform looks up this static field by name to rebuild AdData from a parcel and to size
     * typed arrays.
     */
    public static final Parcelable.Creator<AdData> CREATOR = new Parcelable.Creator<AdData>() {
        @Override
        public AdData createFromParcel(Parcel source) {
            return new AdData(source);
        }

        @Override
        public AdData[] newArray(int size) {
            return new AdData[size];
        }
    };
}

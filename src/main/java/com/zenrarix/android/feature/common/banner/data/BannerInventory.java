/*
 * Holds four identifier strings, each defaulting to "", and parcels them so AdData can carry one
 * as its log entry. writeToParcel and the Parcel constructor must keep the same four-field order.
 */
package com.zenrarix.android.feature.common.banner.data;

import android.os.Parcel;
import android.os.Parcelable;

public class BannerInventory implements Parcelable {
    /**
     * These defaults apply only to new instances; a parcel round trip restores whatever was
     * written, null included.
     */
    private String dcad_id = "";
    private String inven_id = "";
    private String image_id = "";
    private String inven_type = "";

    public BannerInventory(){}

    public String getDcadId() {
        return dcad_id;
    }

    public String getImageId() {
        return image_id;
    }

    public String getInvenId() {
        return inven_id;
    }

    public String getInvenType() {
        return inven_type;
    }

    public void setDcadId(String dcad_id) {
        this.dcad_id = dcad_id;
    }

    public void setImageId(String image_id) {
        this.image_id = image_id;
    }

    public void setInvenId(String inven_id) {
        this.inven_id = inven_id;
    }

    public void setInvenType(String inven_type) {
        this.inven_type = inven_type;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.dcad_id);
        dest.writeString(this.inven_id);
        dest.writeString(this.image_id);
        dest.writeString(this.inven_type);
    }

    /**
     * Reads dcad_id, inven_id, image_id and inven_type in the order they were written. AdData's
     * constructor reaches this through CREATOR via readParcelable.
     */
    protected BannerInventory(Parcel in) {
        this.dcad_id = in.readString();
        this.inven_id = in.readString();
        this.image_id = in.readString();
        this.inven_type = in.readString();
    }

    /**
     * The platform finds this field by name; without it, readParcelable in AdData could not
     * rebuild the log.
     */
    public static final Parcelable.Creator<BannerInventory> CREATOR = new Parcelable.Creator<BannerInventory>() {
        @Override
        public BannerInventory createFromParcel(Parcel source) {
            return new BannerInventory(source);
        }

        @Override
        public BannerInventory[] newArray(int size) {
            return new BannerInventory[size];
        }
    };
}

/*
 * Carries one banner record as twenty-nine strings and moves it between Android components as a
 * Parcelable. The record holds ids, an image path, link targets with button labels and switches,
 * per-platform use flags, schedule dates and share fields. writeToParcel writes the strings in
 * declaration order, the protected Parcel constructor reads them back in that same order, and
 * CREATOR is the platform's entry point. Those two lists are the wire format: a field added to one
 * and not the other, or at a different spot, shifts every later value. toString prints every field
 * in that order too.
 */
package com.zenrarix.android.feature.common.banner.data;

import android.os.Parcel;
import android.os.Parcelable;

public class BannerData implements Parcelable {

    /**
     * Fields use snake_case while accessors use camelCase; for example, coupons_id is reached
     * through getCouponsId and setCouponsId. No field has a default, so any value never set stays
     * null.
     */
    private String coupons_id;
    private String enters_id;
    private String title;
    private String filepath;
    /**
     * Link fields come in sets: internal and external each have a link, a button label and an
     * is_use switch, while webview_link stands on its own.
     */
    private String webview_link;
    private String internal_link;
    private String internal_btn_str;
    private String is_use_internal;
    private String external_link;
    private String external_btn_str;
    /**
     * The is_use_*, use_* and is_deleted fields are strings, not booleans. This class never checks
     * or converts their values, so how they are compared is up to the caller.
     */
    private String is_use_external;
    private String id;
    private String status;
    private String use_ios;
    private String use_android;
    private String use_dweb;
    private String use_mweb;
    private String is_deleted;
    /**
     * priority is also a string, so comparing it without parsing is lexical: "10" sorts before
     * "9".
     */
    private String priority;
    private String kind;
    private String status_text;
    /**
     * The dates and timestamp are stored exactly as set. Nothing here parses them or checks that
     * startdate comes before enddate.
     */
    private String startdate;
    private String enddate;
    private String created;
    private String timestamp;
    private String share_title;
    private String share_contents;
    private String share_image;
    private String share_applink;

    /**
     * Leaves every field null; callers fill it through the setters.
     */
    public BannerData(){

    }

    /**
     * Returns null until setUseIos is called, like the other getters.
     */
    public String getUseIos() { return use_ios;}

    public String getUseMweb() {
        return use_mweb;
    }

    public String getWebviewLink() {
        return webview_link;
    }

    /**
     * Setters store the argument as is, null included, with no trimming or validation.
     */
    public void setCouponsId(String coupons_id) {
        this.coupons_id = coupons_id;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public void setEnddate(String enddate) {
        this.enddate = enddate;
    }


    public void setEntersId(String enters_id) {
        this.enters_id = enters_id;
    }

    public void setExternalBtnStr(String external_btn_str) {
        this.external_btn_str = external_btn_str;
    }

    public void setExternalLink(String external_link) {
        this.external_link = external_link;
    }


    public void setFilepath(String filepath) {
        this.filepath = filepath;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInternalBtnStr(String internal_btn_str) {
        this.internal_btn_str = internal_btn_str;
    }

    public void setInternalLink(String internal_link) {
        this.internal_link = internal_link;
    }

    public void setIsDeleted(String is_deleted) {
        this.is_deleted = is_deleted;
    }

    public void setIsUseExternal(String is_use_external) {
        this.is_use_external = is_use_external;
    }

    public void setIsUseInternal(String is_use_internal) {
        this.is_use_internal = is_use_internal;
    }

    public void setKind(String kind) {
        this.kind = kind;
    }

    public void setPriority(String priority) {
        this.priority = priority;
    }

    public void setShareApplink(String share_applink) {
        this.share_applink = share_applink;
    }

    public String getCouponsId() {
        return coupons_id;
    }

    public void setShareContents(String share_contents) {
        this.share_contents = share_contents;
    }

    public String getCreated() {
        return created;
    }

    public void setShareImage(String share_image) {
        this.share_image = share_image;
    }

    public String getEnddate() {
        return enddate;
    }

    public void setShareTitle(String share_title) {
        this.share_title = share_title;
    }

    public void setStartdate(String startdate) {
        this.startdate = startdate;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStatusText(String status_text) {
        this.status_text = status_text;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUseAndroid(String use_android) {
        this.use_android = use_android;
    }

    public void setUseDweb(String use_dweb) {
        this.use_dweb = use_dweb;
    }

    public void setUseIos(String use_ios) {
        this.use_ios = use_ios;
    }

    public void setUseMweb(String use_mweb) {
        this.use_mweb = use_mweb;
    }

    public void setWebviewLink(String webview_link) {
        this.webview_link = webview_link;
    }

    public String getEntersId() {
        return enters_id;
    }

    public String getExternalBtnStr() {
        return external_btn_str;
    }

    public String getExternalLink() {
        return external_link;
    }


    public String getFilepath() {
        return filepath;
    }

    public String getId() {
        return id;
    }

    public String getInternalBtnStr() {
        return internal_btn_str;
    }

    public String getInternalLink() {
        return internal_link;
    }

    public String getIsDeleted() {
        return is_deleted;
    }

    public String getIsUseExternal() {
        return is_use_external;
    }

    public String getIsUseInternal() {
        return is_use_internal;
    }

    public String getKind() {
        return kind;
    }

    public String getPriority() {
        return priority;
    }

    public String getShareApplink() {
        return share_applink;
    }

    public String getShareContents() {
        return share_contents;
    }

    public String getShareImage() {
        return share_image;
    }

    public String getShareTitle() {
        return share_title;
    }

    public String getStartdate() {
        return startdate;
    }

    public String getStatus() {
        return status;
    }

    public String getStatusText() {
        return status_text;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getTitle() {
        return title;
    }

    public String getUseAndroid() {
        return use_android;
    }

    public String getUseDweb() {
        return use_dweb;
    }

    /**
     * Wraps each value in single quotes. String concatenation renders a null reference as "null",
     * so a banner with only title "Sale" set prints title='Sale' but coupons_id='null'.
     */
    @Override
    public String toString() {
        return "BannerData{" +
                "coupons_id='" + coupons_id + '\'' +
                ", enters_id='" + enters_id + '\'' +
                ", title='" + title + '\'' +
                ", filepath='" + filepath + '\'' +
                ", webview_link='" + webview_link + '\'' +
                ", internal_link='" + internal_link + '\'' +
                ", internal_btn_str='" + internal_btn_str + '\'' +
                ", is_use_internal='" + is_use_internal + '\'' +
                ", external_link='" + external_link + '\'' +
                ", external_btn_str='" + external_btn_str + '\'' +
                ", is_use_external='" + is_use_external + '\'' +
                ", id='" + id + '\'' +
                ", status='" + status + '\'' +
                ", use_ios='" + use_ios + '\'' +
                ", use_android='" + use_android + '\'' +
                ", use_dweb='" + use_dweb + '\'' +
                ", use_mweb='" + use_mweb + '\'' +
                ", is_deleted='" + is_deleted + '\'' +
                ", priority='" + priority + '\'' +
                ", kind='" + kind + '\'' +
                ", status_text='" + status_text + '\'' +
                ", startdate='" + startdate + '\'' +
                ", enddate='" + enddate + '\'' +
                ", created='" + created + '\'' +
                ", timestamp='" + timestamp + '\'' +
                ", share_title='" + share_title + '\'' +
                ", share_contents='" + share_contents + '\'' +
                ", share_image='" + share_image + '\'' +
                ", share_applink='" + share_applink + '\'' +
                '}';
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * writeString accepts null, so unset fields are written and come back as null instead of
     * failing.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.coupons_id);
        dest.writeString(this.enters_id);
        dest.writeString(this.title);
        dest.writeString(this.filepath);
        dest.writeString(this.webview_link);
        dest.writeString(this.internal_link);
        dest.writeString(this.internal_btn_str);
        dest.writeString(this.is_use_internal);
        dest.writeString(this.external_link);
        dest.writeString(this.external_btn_str);
        dest.writeString(this.is_use_external);
        dest.writeString(this.id);
        dest.writeString(this.status);
        dest.writeString(this.use_ios);
        dest.writeString(this.use_android);
        dest.writeString(this.use_dweb);
        dest.writeString(this.use_mweb);
        dest.writeString(this.is_deleted);
        dest.writeString(this.priority);
        dest.writeString(this.kind);
        dest.writeString(this.status_text);
        dest.writeString(this.startdate);
        dest.writeString(this.enddate);
        dest.writeString(this.created);
        dest.writeString(this.timestamp);
        dest.writeString(this.share_title);
        dest.writeString(this.share_contents);
        dest.writeString(this.share_image);
        dest.writeString(this.share_applink);
    }

    /**
     * This must read in exactly the order writeToParcel wrote. If share_image and share_applink
     * were swapped here, a parcelled banner would come back with its image path in share_applink.
     */
    protected BannerData(Parcel in) {
        this.coupons_id = in.readString();
        this.enters_id = in.readString();
        this.title = in.readString();
        this.filepath = in.readString();
        this.webview_link = in.readString();
        this.internal_link = in.readString();
        this.internal_btn_str = in.readString();
        this.is_use_internal = in.readString();
        this.external_link = in.readString();
        this.external_btn_str = in.readString();
        this.is_use_external = in.readString();
        this.id = in.readString();
        this.status = in.readString();
        this.use_ios = in.readString();
        this.use_android = in.readString();
        this.use_dweb = in.readString();
        this.use_mweb = in.readString();
        this.is_deleted = in.readString();
        this.priority = in.readString();
        this.kind = in.readString();
        this.status_text = in.readString();
        this.startdate = in.readString();
        this.enddate = in.readString();
        this.created = in.readString();
        this.timestamp = in.readString();
        this.share_title = in.readString();
        this.share_contents = in.readString();
        this.share_image = in.readString();
        this.share_applink = in.readString();
    }

    /**
     * The platform finds this public static field by name when rebuilding BannerData, including
     * inside typed arrays or lists. createFromParcel delegates to the protected constructor, and
     * newArray supplies arrays of the requested size.
     */
    public static final Parcelable.Creator<BannerData> CREATOR = new Parcelable.Creator<BannerData>() {
        @Override
        public BannerData createFromParcel(Parcel source) {
            return new BannerData(source);
        }

        @Override
        public BannerData[] newArray(int size) {
            return new BannerData[size];
        }
    };
}

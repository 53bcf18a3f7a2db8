/*
 * Holds a user's account and profile data and can be passed between Android components as a
 * Parcelable. writeToParcel writes the fields in a fixed order and the Parcel constructor reads
 * them back in exactly that order, with CREATOR calling that constructor when the system unpacks
 * the object. A profile built with the no-argument constructor has empty text fields, a null level
 * and tag list, and both flags false.
 */
package com.zenrarix.android.feature.common.base.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenrarix.android.feature.common.user.data.UserLevelInfo;

import java.util.ArrayList;

public class UserProfile implements Parcelable {
    String id = "", email = "", password = "", photo = "",
            name = "", birth = "", gender = "", nickname = "", flag = "", intro = "", phone = "", device = "", version = "";
    UserLevelInfo level = null;
    ArrayList<String> tags = null;
    boolean adult = false, partner = false;

    public UserProfile() {

    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPartner(boolean partner) {
        this.partner = partner;
    }

    public void setTags(ArrayList<String> tags) {
        this.tags = tags;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public boolean isAdult() {
        return adult;
    }

    public String getBirth() {
        return birth;
    }

    public String getDevice() {
        return device;
    }

    public String getEmail() {
        return email;
    }

    public String getNickname() {
        return nickname;
    }

    public String getFlag() {
        return flag;
    }

    public String getGender() {
        return gender;
    }

    public String getIntro() {
        return intro;
    }

    public UserLevelInfo getLevel() {
        return level;
    }

    public String getPassword() {
        return password;
    }

    public boolean isPartner() {
        return partner;
    }

    public ArrayList<String> getTags() {
        return tags;
    }

    public String getPhone() {
        return phone;
    }

    public String getName() {
        return name;
    }

    public String getPhoto() {
        return photo;
    }

    public String getId() {
        return id;
    }

    public String getVersion() {
        return version;
    }

    public void setAdult(boolean adult) {
        this.adult = adult;
    }

    public void setBirth(String birth) {
        this.birth = birth;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public void setLevel(UserLevelInfo level) {
        this.level = level;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds no file descriptors, only strings, bytes, one
        // serialized object and a string list.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here must match the reads in the Parcel constructor field by field; adding,
        // removing or swapping a write without the matching read shifts every later value into the
        // wrong field.
        dest.writeString(this.id);
        dest.writeString(this.email);
        dest.writeString(this.password);
        dest.writeString(this.photo);
        dest.writeString(this.name);
        dest.writeString(this.birth);
        dest.writeString(this.gender);
        dest.writeString(this.nickname);
        // The level goes through Java serialization, so its class has to stay Serializable, and
        // the read side casts the result back to that type.
        dest.writeSerializable(this.level);
        dest.writeString(this.flag);
        dest.writeString(this.intro);
        dest.writeString(this.phone);
        // Booleans travel as one byte, 1 for true and 0 for false; the reader treats any nonzero
        // byte as true.
        dest.writeByte(this.adult ? (byte) 1 : (byte) 0);
        dest.writeString(this.device);
        dest.writeString(this.version);
        dest.writeByte(this.partner ? (byte) 1 : (byte) 0);
        dest.writeStringList(this.tags);
    }

    protected UserProfile(Parcel in) {
        this.id = in.readString();
        this.email = in.readString();
        this.password = in.readString();
        this.photo = in.readString();
        this.name = in.readString();
        this.birth = in.readString();
        this.gender = in.readString();
        this.nickname = in.readString();
        // If the read order drifts from the write order, this cast can meet another type and throw
        // ClassCastException.
        this.level = (UserLevelInfo) in.readSerializable();
        this.flag = in.readString();
        this.intro = in.readString();
        this.phone = in.readString();
        this.adult = in.readByte() != 0;
        this.device = in.readString();
        this.version = in.readString();
        // Partner is the second byte flag and comes after version, so it must be read after
        // version here as well.
        this.partner = in.readByte() != 0;
        // tags starts out null, so the list is created from the parcel
        this.tags = in.createStringArrayList();
    }

    /**
     * Android uses this static field to rebuild profiles from a parcel; newArray returns an array
     * whose slots are all null.
     */
    public static final Parcelable.Creator<UserProfile> CREATOR = new Parcelable.Creator<UserProfile>() {
        @Override
        public UserProfile createFromParcel(Parcel source) {
            return new UserProfile(source);
        }

        @Override
        public UserProfile[] newArray(int size) {
            return new UserProfile[size];
        }
    };
}

package setup;

import java.io.Serializable;

/**
 * Draft of an unfinished profile setup, kept as JSON in the "setupData" preference by
 * ProfileSetupActivity.onStop and read back by UserIntroActivity and ProfileSetupActivity. savedTime
 * is in epoch milliseconds; a draft older than 30 days is dropped.
 */
public class SetupData implements Serializable {
    private final String phoneNumber;
    private final String nickname;
    private final String gender;
    private final String birthYear;
    private final String loginType;
    private final long savedTime;

    public SetupData(String phoneNumber, String nickname, String gender, String birthYear, String loginType, long savedTime) {
        this.phoneNumber = phoneNumber;
        this.nickname = nickname;
        this.gender = gender;
        this.birthYear = birthYear;
        this.loginType = loginType;
        this.savedTime = savedTime;
    }

    public String getPhoneNumber() { return phoneNumber; }

    public String getNickname() { return nickname; }

    public String getGender() { return gender; }

    public String getBirthYear() { return birthYear; }

    public String getLoginType() { return loginType; }

    public long getSavedTime() { return savedTime; }
}

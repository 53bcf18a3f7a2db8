package com.zenrarix.android.feature.common.user.data;

import java.io.Serializable;

/**
 * A user's level (badge): its code ("cd", e.g. GOOD_TASTER), label and icon. Level and code are
 * the same value.
 */
public class UserLevelInfo implements Serializable {
    private String code = "";
    private String text = "";
    private String icon = "";

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getLevel() {
        return code;
    }

    public void setLevel(String level) {
        this.code = level;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}

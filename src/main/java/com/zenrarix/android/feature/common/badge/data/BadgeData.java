/*
 * Holds five badge flags as strings, each starting as "". The class implements Serializable, which
 * works for the whole object because all five fields are strings. This class does not define or
 * check the flag values.
 */
package com.zenrarix.android.feature.common.badge.data;

import java.io.Serializable;

public class BadgeData implements Serializable {

    String isEvent = "";
    String isDelivery = "";
    String isFoodfly = "";
    String isMpoint = "";
    String is100years = "";

    public String getIs100years() {
        return is100years;
    }

    public String getIsDelivery() {
        return isDelivery;
    }

    public String getIsEvent() {
        return isEvent;
    }

    public String getIsFoodfly() {
        return isFoodfly;
    }

    public String getIsMpoint() {
        return isMpoint;
    }

    /**
     * This setter writes is100years; its name drops the "Is" that the matching getter has.
     */
    public void set100years(String is100years) {
        this.is100years = is100years;
    }

    public void setIsDelivery(String isDelivery) {
        this.isDelivery = isDelivery;
    }

    public void setIsEvent(String isEvent) {
        this.isEvent = isEvent;
    }

    public void setIsFoodfly(String isFoodfly) {
        this.isFoodfly = isFoodfly;
    }

    public void setIsMpoint(String isMpoint) {
        this.isMpoint = isMpoint;
    }
}

/*
 * Holds an address string and a usage string, both empty until set; a post record carries one of
 * these through its data field.
 */
package com.zenrarix.android.feature.common.base.data;

public class AddressInfo {
    String address = "";
    String usage = "";

    public String getAddress() {
        return address;
    }

    public String getUsage() {
        return usage;
    }

    public void setAddress(String current) {
        this.address = current;
    }

    public void setUsage(String usage) {
        this.usage = usage;
    }
}

/*
 * Serializable result of a realtime top-restaurant search. It holds one id string and four string
 * lists, each exposed through its own getter and setter. No field is initialised, so every getter
 * returns null until its setter has been called.
 */
package com.zenrarix.android.common.service.model;

import java.io.Serializable;
import java.util.ArrayList;

public class WidgetRealtimeTopRestrantSearchResult implements Serializable {
    /**
     * A fixed serialVersionUID keeps earlier serialized forms readable after the class changes, as
     * long as the fields stay compatible.
     */
    private static final long serialVersionUID = 1114995951672933687L;

    /**
     * The lists are stored and returned by reference, so a caller that changes a returned list
     * changes this object's data.
     */
    private ArrayList<String> address;
    private ArrayList<String> area;
    private ArrayList<String> category;
    private ArrayList<String> rn;
    private String v_rid;

    public ArrayList<String> getAddress() {
        return this.address;
    }

    public ArrayList<String> getArea() {
        return this.area;
    }

    public ArrayList<String> getCategory() {
        return this.category;
    }

    public ArrayList<String> getRn() {
        return this.rn;
    }

    public String getV_rid() {
        return this.v_rid;
    }

    public void setAddress( ArrayList<String> address ) {
        this.address = address;
    }

    public void setArea( ArrayList<String> area ) {
        this.area = area;
    }

    public void setCategory( ArrayList<String> category ) {
        this.category = category;
    }

    public void setRn( ArrayList<String> rn ) {
        this.rn = rn;
    }

    public void setV_rid( String v_rid ) {
        this.v_rid = v_rid;
    }
}

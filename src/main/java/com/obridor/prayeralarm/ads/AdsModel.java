/*
 * Holds one ad unit's order, name and unit ID. Gson fills it from JSON through @SerializedName:
 * the JSON keys unit_order, unit_name and unit_id go into id, name and ads_id. The constructor and
 * setters let code build or change one directly.
 */
package com.obridor.prayeralarm.ads;

import com.google.gson.annotations.SerializedName;

public class AdsModel {

    public AdsModel(int id, String name, String ads_id) {
        this.id = id;
        this.name = name;
        this.ads_id = ads_id;
    }

    @SerializedName("unit_order")
    int id;
    @SerializedName("unit_name")
    String name;
    @SerializedName("unit_id")
    String ads_id;

    public String getAds_id() {
        return ads_id;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setAds_id(String ads_id) {
        this.ads_id = ads_id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }
}

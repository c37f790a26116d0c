package com.gtdev5.geetolsdk.mylibrary.beans;

import java.util.List;

/** Stand-in for the backend SDK's update data (not served); switches: the switched-on function codes. */
public class UpdateBean {

    private Vip vip;
    private List<Gds> gds;
    private String wxid;
    private List<String> switches;

    public Vip getVip() {
        return vip;
    }

    public List<Gds> getGds() {
        return gds;
    }

    public String getWxid() {
        return wxid;
    }

    public List<String> getSwitches() {
        return switches;
    }
}

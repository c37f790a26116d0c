package com.gtdev5.geetolsdk.mylibrary.beans;

/** Stand-in for the backend SDK's VIP record (not served); count: the characters left. */
public class Vip {

    private String time;
    private int count;
    private boolean isout;

    public String getTime() {
        return time;
    }

    public int getCount() {
        return count;
    }

    public boolean isIsout() {
        return isout;
    }
}

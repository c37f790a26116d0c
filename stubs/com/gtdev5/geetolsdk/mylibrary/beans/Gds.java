package com.gtdev5.geetolsdk.mylibrary.beans;

/** Stand-in for the backend SDK's goods bean (not served): a package on sale. */
public class Gds {

    private int gid;
    private String name;
    private String remark;
    private String price;
    private String xwprice;
    private String payway;
    private String original;
    private String value;

    public int getGid() {
        return gid;
    }

    public void setGid(int gid) {
        this.gid = gid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRemark() {
        return remark;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getXwprice() {
        return xwprice;
    }

    public void setXwprice(String xwprice) {
        this.xwprice = xwprice;
    }

    public String getPayway() {
        return payway;
    }

    public void setPayway(String payway) {
        this.payway = payway;
    }

    public String getOriginal() {
        return original;
    }

    public void setOriginal(String original) {
        this.original = original;
    }

    public void setValue(String value) {
        this.value = value;
    }
}

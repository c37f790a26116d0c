/*
 * Holds the update data in static fields shared by every screen. They stay null until the first
 * successful UpdateMsg, except mVIPGoodsData, which starts as an empty list.
 */
package com.fensazo.takingphotos;

import com.gtdev5.geetolsdk.mylibrary.beans.Gds;
import com.gtdev5.geetolsdk.mylibrary.beans.UpdateBean;
import com.gtdev5.geetolsdk.mylibrary.beans.Vip;

import java.util.ArrayList;
import java.util.List;

/** 全局数据, set by GetData.UpdateMsg and OpenVipActivity. */
public class NewContants {

    public static UpdateBean mUpdateBean;
    public static Vip mVip;
    public static List<Gds> mCharsData;
    public static List<Gds> mVIPGoodsData = new ArrayList<>();
}

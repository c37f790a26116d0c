package com.fensazo.takingphotos;

import com.gtdev5.geetolsdk.mylibrary.beans.Gds;
import com.gtdev5.geetolsdk.mylibrary.beans.UpdateBean;
import com.gtdev5.geetolsdk.mylibrary.beans.Vip;

import java.util.ArrayList;
import java.util.List;

/**
 * 全局数据: the update data and its parts, set by GetData.UpdateMsg, and the VIP packages that
 * OpenVipActivity fills.
 */
public class NewContants {

    public static UpdateBean mUpdateBean;
    public static Vip mVip;
    public static List<Gds> mCharsData;
    public static List<Gds> mVIPGoodsData = new ArrayList<>();
}

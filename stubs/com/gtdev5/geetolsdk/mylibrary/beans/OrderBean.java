package com.gtdev5.geetolsdk.mylibrary.beans;

import com.tencent.mm.opensdk.modelpay.PayReq;

/** Stand-in for the backend SDK's order answer (not served): a WeChat PayReq, or the Alipay order string. */
public class OrderBean extends PayReq {

    public String orderInfo;
}

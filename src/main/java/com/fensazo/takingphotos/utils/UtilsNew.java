/*
 * Provides checks that gate the pay screens. They report whether the update data carries a WeChat
 * app id and whether an installed WeChat client supports payment. They also report whether a
 * function code is switched on, toasting 充值功能暂未开放 when it is not. The class also trims trailing
 * zeros from price strings for display.
 */
package com.fensazo.takingphotos.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.fensazo.takingphotos.NewContants;
import com.gtdev5.geetolsdk.mylibrary.beans.UpdateBean;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class UtilsNew {

    //更新数据里是否有微信 app id
    public static boolean wxID(UpdateBean bean) {
        return bean != null && !TextUtils.isEmpty(bean.getWxid());
    }

    //微信客户端已安装且支持支付
    public static boolean isWXAppInstalledAndSupported(Context context) {
        // A null app id is enough here, because only the installed client and its API level are
        // queried.
        IWXAPI api = WXAPIFactory.createWXAPI(context, null, false);
        return api.isWXAppInstalled() && api.getWXAppSupportAPI() >= Build.PAY_SUPPORTED_SDK_INT;
    }

    //该功能是否在更新数据里开启
    public static boolean isRecharge(String code, Context context) {
        UpdateBean bean = NewContants.mUpdateBean;
        // A null NewContants.mUpdateBean or a null switches list counts as switched off and gives
        // the toast.
        if (bean != null && bean.getSwitches() != null && bean.getSwitches().contains(code)) {
            return true;
        }
        Toast.makeText(context, "充值功能暂未开放", Toast.LENGTH_SHORT).show();
        return false;
    }

    //去掉价格末尾的零: "58.00" -> "58", "9.90" -> "9.9"
    public static String replace(String price) {
        // Without the dot check, "100" would lose its zeros and become "1". With it, "100" is
        // returned as it is, and "0.01" keeps its leading zeros because only trailing ones are
        // removed.
        if (price.contains(".")) {
            return price.replaceAll("0+$", "").replaceAll("\\.$", "");
        }
        return price;
    }
}

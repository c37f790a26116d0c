/*
 * UpdateMsg fetches the update data through HttpUtils and copies it into the static fields of
 * NewContants, where the screens read it. ToPay and WXZF first place an order through the shared
 * order helper, then pass it to the Alipay or WeChat SDK. When the order fails, the helper toasts
 * the failure message and returns null, and the pay call stops there. An Alipay answer of success
 * reloads the update data, so the new VIP state shows.
 */
package com.fensazo.takingphotos;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.gtdev5.geetolsdk.mylibrary.beans.OrderBean;
import com.gtdev5.geetolsdk.mylibrary.beans.UpdateBean;
import com.gtdev5.geetolsdk.mylibrary.http.HttpUtils;
import com.gtdev5.geetolsdk.mylibrary.util.DataSaveUtils;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.IOException;
import java.util.Map;

/** 数据请求: the update data, and orders paid with Alipay or WeChat. */
public class GetData {

    private static final GetData instance = new GetData();

    /**
     * The context is ignored and every caller gets the same instance, which is why
     * OpenVipActivityTest can pass null.
     */
    public static GetData getInstance(Context context) {
        return instance;
    }

    //刷新更新数据, a failure keeps the old data
    public void UpdateMsg() {
        try {
            // The fetch runs on the calling thread, so App.onCreate and the Alipay success path
            // wait until it returns.
            UpdateBean bean = HttpUtils.getInstance().postUpdate();
            DataSaveUtils.getInstance().saveUpdate(bean);
            NewContants.mUpdateBean = bean;
            NewContants.mVip = bean.getVip();
            NewContants.mCharsData = bean.getGds();
        } catch (IOException e) {
            Log.e("更新数据", e.toString());
        }
    }

    private OrderBean order(int gid, int payType, Activity activity) {
        try {
            return HttpUtils.getInstance().postOrder(gid, payType);
        } catch (IOException e) {
            // The toast shows the message of the IOException, for example 商品不存在 when the gid is
            // not among the goods, as GetDataTest checks.
            Toast.makeText(activity, e.getMessage(), Toast.LENGTH_LONG).show();
            return null;
        }
    }

    //支付宝支付
    public void ToPay(int gid, Activity activity) {
        OrderBean order = order(gid, HttpUtils.PAY_ALI, activity);
        if (order == null) {
            return;
        }
        // The Alipay SDK's payV2 waits for the payment to end and must not run on the main thread.
        // The result is therefore posted back with runOnUiThread, where the toast is shown and
        // UpdateMsg runs.
        new Thread(() -> {
            Map<String, String> result = new PayTask(activity).payV2(order.orderInfo, true);
            // Only resultStatus "9000" counts as paid. Any other status, or none, shows 支付失败 and
            // leaves NewContants as it was.
            boolean paid = "9000".equals(result.get("resultStatus"));
            activity.runOnUiThread(() -> {
                Toast.makeText(activity, paid ? "支付成功" : "支付失败", Toast.LENGTH_LONG).show();
                if (paid) {
                    UpdateMsg();
                }
            });
        }).start();
    }

    //微信支付
    public void WXZF(int gid, Activity activity) {
        OrderBean order = order(gid, HttpUtils.PAY_WX, activity);
        if (order == null) {
            return;
        }
        // The API is registered with the order's own appId before sendReq, and the order object
        // itself is sent as the request. Nothing here waits for or reads the outcome.
        IWXAPI api = WXAPIFactory.createWXAPI(activity, order.appId, false);
        api.registerApp(order.appId);
        api.sendReq(order);
    }
}

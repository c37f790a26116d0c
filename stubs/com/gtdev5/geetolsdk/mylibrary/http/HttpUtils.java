package com.gtdev5.geetolsdk.mylibrary.http;

import com.google.gson.Gson;
import com.gtdev5.geetolsdk.mylibrary.beans.Gds;
import com.gtdev5.geetolsdk.mylibrary.beans.OrderBean;
import com.gtdev5.geetolsdk.mylibrary.beans.UpdateBean;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.UUID;

/**
 * Stand-in for the backend SDK's HttpUtils and the app's server behind it (com.gtdev5.geetolsdk,
 * not served, no server to be had). Answers at once, without network, from a JSON record:
 * stubs/server.json, or the file that the system property geetol.server names. Orders are
 * computed from the record's goods.
 */
public class HttpUtils {

    /** Pay types, as in a package's payway ("[1][2]"). */
    public static final int PAY_WX = 1;
    public static final int PAY_ALI = 2;

    /** This stand-in server's own merchant number. */
    private static final String PARTNER_ID = "1900000109";

    private static final HttpUtils instance = new HttpUtils();

    public static HttpUtils getInstance() {
        return instance;
    }

    public UpdateBean postUpdate() throws IOException {
        String path = System.getProperty("geetol.server", "stubs/server.json");
        return new Gson().fromJson(new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8), UpdateBean.class);
    }

    /** The order for gid, to pay with payType; IOException with the message to show when it fails. */
    public OrderBean postOrder(int gid, int payType) throws IOException {
        UpdateBean record = postUpdate();
        for (Gds gds : record.getGds()) {
            if (gds.getGid() == gid) {
                OrderBean order = new OrderBean();
                String orderNo = System.currentTimeMillis() + "" + gid;
                if (payType == PAY_ALI) {
                    order.orderInfo = "out_trade_no=" + orderNo + "&total_amount=" + gds.getPrice() + "&subject=" + gds.getName();
                    return order;
                }
                order.appId = record.getWxid();
                order.partnerId = PARTNER_ID;
                order.prepayId = "wx" + orderNo;
                order.nonceStr = UUID.randomUUID().toString().replace("-", "");
                order.timeStamp = String.valueOf(System.currentTimeMillis() / 1000);
                order.packageValue = "Sign=WXPay";
                order.sign = Integer.toHexString((order.appId + PARTNER_ID + order.prepayId + order.nonceStr
                        + order.timeStamp + order.packageValue).hashCode());
                return order;
            }
        }
        throw new IOException("商品不存在");
    }
}

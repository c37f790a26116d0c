/*
 * Opens NewBuyCharCountActivity on a record with two packages and checks the package list, the
 * highlight, the remaining count and the pay buttons. open writes the record before building the
 * activity and calls no UpdateMsg, so the count 1234 shown proves the screen loads the record
 * itself. tearDown returns to the default record.
 */
package com.fensazo.takingphotos;

import static com.fensazo.takingphotos.TestRecords.text;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.tencent.mm.opensdk.constants.Build;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NewBuyCharCountActivityTest {

    /**
     * Package 301 can be paid both ways ([1][2]), at xwprice 8.00 by WeChat and price 9.90 by
     * Alipay. Package 302 is Alipay only ([2]). wxid wx123 is what lets the WeChat button show.
     */
    private static final String RECORD = "{'vip':{'count':1234},'wxid':'wx123','switches':['S0960001'],'gds':["
            + "{'gid':301,'name':'一千字','remark':'小包','price':'9.90','xwprice':'8.00','payway':'[1][2]'},"
            + "{'gid':302,'price':'58.00','xwprice':'58.00','payway':'[2]'}]}";

    private static NewBuyCharCountActivity open(String record) throws Exception {
        TestRecords.use(record);
        return Robolectric.buildActivity(NewBuyCharCountActivity.class).setup().get();
    }

    /**
     * Gives the drawable a row's background was inflated from, telling the highlighted char_bg_35
     * from char_bg_15.
     */
    private static int background(RecyclerView list, int row) {
        return shadowOf(list.getChildAt(row).getBackground()).getCreatedFromResId();
    }

    @After
    public void tearDown() {
        TestRecords.reset();
    }

    @Test
    public void listsThePackagesFromTheRefreshedData() throws Exception {
        NewBuyCharCountActivity activity = open(RECORD);
        RecyclerView list = activity.findViewById(R.id.vipPriceRV);
        assertEquals(2, list.getChildCount());
        View first = list.getChildAt(0);
        // Both prices pass through the trailing-zero trim: 8.00 shows as ¥8 and 9.90 as ¥9.9.
        assertEquals("一千字 小包 微    信:¥8 支付宝:¥9.9", text(first, R.id.vipName) + " " + text(first, R.id.vipContext)
                + " " + text(first, R.id.wx_price) + " " + text(first, R.id.zfb_price));
        assertEquals(R.drawable.char_bg_35, background(list, 0));
        assertEquals(R.drawable.char_bg_15, background(list, 1));
        assertEquals("剩余字符数:1234", text(activity, R.id.remainCount));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.wechat_payment).getVisibility());
        activity.findViewById(R.id.backIcon).performClick();
        assertTrue(activity.isFinishing());

        // With wxid blank, the WeChat button is hidden even though package 301 allows WeChat.
        assertEquals(View.GONE, open(RECORD.replace("wx123", "")).findViewById(R.id.wechat_payment).getVisibility());
        RecyclerView empty = open("{'vip':{},'gds':[]}").findViewById(R.id.vipPriceRV);
        // An empty gds list leaves the empty view as the only row.
        assertEquals("暂无套餐", ((TextView) empty.getChildAt(0)).getText().toString());
    }

    @Test
    public void rowTapMovesTheHighlightAndPaysWithAlipay() throws Exception {
        NewBuyCharCountActivity activity = open(RECORD);
        RecyclerView list = activity.findViewById(R.id.vipPriceRV);
        // Tapping row 1 moves the highlight and hides WeChat, because 302 is Alipay only. The tap
        // also starts an Alipay payment, which PayTask answers as unpaid.
        list.getChildAt(1).performClick();
        assertEquals(R.drawable.char_bg_15, background(list, 0));
        assertEquals(R.drawable.char_bg_35, background(list, 1));
        assertEquals(View.GONE, activity.findViewById(R.id.wechat_payment).getVisibility());
        // The failure toast is posted from the pay thread, so it is awaited rather than read at
        // once.
        assertEquals("支付失败", TestRecords.awaitToast());
    }

    @Test
    public void alipayButtonPaysTheSelectedPackage() throws Exception {
        // With no tap, the first package is the selection that the button pays for.
        open(RECORD).findViewById(R.id.pay_by_alipay).performClick();
        assertEquals("支付失败", TestRecords.awaitToast());
    }

    @Test
    public void wechatPayNeedsTheClientThenSendsThePayReq() throws Exception {
        View wechat = open(RECORD).findViewById(R.id.wechat_payment);
        wechat.performClick();
        // No WeChat client is installed yet, so the button only shows this toast.
        assertEquals("请先安装微信客户端", ShadowToast.getTextOfLatestToast());

        // Installing a com.tencent.mm package with this meta-data lets the client check pass and
        // lets sendReq start an activity in that package.
        PackageInfo client = new PackageInfo();
        client.packageName = "com.tencent.mm";
        client.applicationInfo = new ApplicationInfo();
        Bundle meta = client.applicationInfo.metaData = new Bundle();
        meta.putString("com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME",
                "com.tencent.mm.plugin.base.stub.WXPayEntryActivity");
        meta.putInt("com.tencent.mm.BuildInfo.OPEN_SDK_VERSION", Build.SDK_INT);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(client);
        wechat.performClick();
        Intent sent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.tencent.mm", sent.getComponent().getPackageName());
        // The prepay id is "wx" plus the time plus the gid, so it ends in 301, the package
        // selected when the screen opens.
        assertTrue(sent.getStringExtra("_wxapi_payreq_prepayid").endsWith("301"));
    }
}

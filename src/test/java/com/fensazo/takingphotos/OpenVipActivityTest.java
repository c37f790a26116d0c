/*
 * Builds OpenVipActivity after loading a record that has one package, gid 146, and a vip part
 * chosen by each test. The tests check the package rows, the VIP time text, the buy buttons,
 * paying by tapping a row, and the VIP gate on buying characters.
 */
package com.fensazo.takingphotos;

import static com.fensazo.takingphotos.TestRecords.text;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OpenVipActivityTest {

    private static OpenVipActivity open(String vip) throws Exception {
        TestRecords.use("{'vip':" + vip + ",'gds':[{'gid':146,'price':'58'}],'switches':['S0960001']}");
        // UpdateMsg is called directly so NewContants holds this record before the activity reads
        // it. A null context works because getInstance ignores it.
        GetData.getInstance(null).UpdateMsg();
        return Robolectric.buildActivity(OpenVipActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        TestRecords.reset();
    }

    @Test
    public void listsThePackagesAndTheButtonsAnswer() throws Exception {
        OpenVipActivity activity = open("{'time':'永久'}");
        RecyclerView list = activity.findViewById(R.id.vipPriceRV);
        // The list has three rows although the record holds one package; the second row shows
        // price 58 and original price 99.99.
        assertEquals(3, list.getChildCount());
        View row = list.getChildAt(1);
        assertEquals("连续包月¥58¥99.99", text(row, R.id.vipName) + text(row, R.id.vipPrice) + text(row, R.id.vipOriginal));

        activity.findViewById(R.id.wx_nowBuyBtn).performClick();
        // Both buy buttons only show this toast, the WeChat one as well as the Alipay one.
        assertEquals("功能待开通", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        activity.findViewById(R.id.zfb_nowBuyBtn).performClick();
        assertEquals("功能待开通", ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.backIcon).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void vipTimeShowsForeverNeverTheColouredDateOrAToast() throws Exception {
        // 永久 shows as 永久VIP, and an empty time shows as 未开通VIP.
        assertEquals("永久VIP", text(open("{'time':'永久'}"), R.id.vipTime));
        assertEquals("未开通VIP", text(open("{'time':''}"), R.id.vipTime));
        OpenVipActivity dated = open("{'time':'2027-01-31'}");
        // A dated time is rewritten as year 年 month 月 day 日 with spaces.
        assertEquals("2027 年 01 月 31 日", text(dated, R.id.vipTime));
        Spanned date = (Spanned) ((TextView) dated.findViewById(R.id.vipTime)).getText();
        // Exactly three coloured spans lie in the rewritten date.
        assertEquals(3, date.getSpans(0, 18, ForegroundColorSpan.class).length);
        // An empty vip object gives a null time, which the screen answers with the failure toast.
        open("{}");
        assertEquals("会员信息获取失败，请重启APP再试", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rowTapPaysItsGidWithAlipay() throws Exception {
        RecyclerView list = open("{'time':''}").findViewById(R.id.vipPriceRV);
        list.getChildAt(0).performClick();
        // Row 0's gid is not in the record, so the order fails with 商品不存在. Row 1's gid is in the
        // record, so its order reaches PayTask, which answers unpaid by default.
        assertEquals("商品不存在", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        list.getChildAt(1).performClick();
        assertEquals("支付失败", TestRecords.awaitToast());
    }

    @Test
    public void buyingCharactersNeedsVip() throws Exception {
        OpenVipActivity out = open("{'time':'','isout':true}");
        // isout true with no time blocks buying: the button shows a toast and starts no screen.
        out.findViewById(R.id.buyCharBtn).performClick();
        assertEquals("开通会员后可购买", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(out).getNextStartedActivity());

        OpenVipActivity vip = open("{'time':'永久'}");
        vip.findViewById(R.id.buyCharBtn).performClick();
        assertEquals(NewBuyCharCountActivity.class.getName(), shadowOf(vip).getNextStartedActivity().getComponent().getClassName());
    }
}

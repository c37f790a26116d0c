/*
 * Tests UtilsNew and GetData under Robolectric against a backend record that each test writes
 * itself. tearDown clears the record and sets PayTask back to unpaid, so later tests start from
 * the default record and failing payments.
 */
package com.fensazo.takingphotos;

import static org.junit.Assert.*;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;
import com.fensazo.takingphotos.utils.UtilsNew;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GetDataTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @After
    public void tearDown() {
        TestRecords.reset();
        PayTask.answerPaid(false);
    }

    @Test
    public void replaceDropsOnlyAZeroFraction() {
        // Each pair is input and expected output. A zero fraction is dropped, a partial one is
        // trimmed, and text without a dot is left unchanged.
        for (String[] price : new String[][]{{"58.00", "58"}, {"58.0", "58"}, {"9.90", "9.9"}, {"0.01", "0.01"}, {"100", "100"}}) {
            assertEquals(price[1], UtilsNew.replace(price[0]));
        }
    }

    @Test
    public void isRechargeNeedsTheFunctionSwitchedOn() throws Exception {
        TestRecords.use("{'switches':['S0960001']}");
        // isRecharge reads NewContants.mUpdateBean, so UpdateMsg must load this record before the
        // check.
        GetData.getInstance(activity).UpdateMsg();
        assertTrue(UtilsNew.isRecharge("S0960001", activity));
        assertNull(ShadowToast.getTextOfLatestToast());
        assertFalse(UtilsNew.isRecharge("S0960002", activity));
        assertEquals("充值功能暂未开放", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void toPayToastsAnUnknownGidAndRefreshesTheDataWhenPaid() throws Exception {
        TestRecords.use("{'vip':{'count':7},'gds':[{'gid':301,'price':'9.90'}]}");
        // gid 999 is not in the record's gds, so postOrder throws, order toasts the message and no
        // pay thread starts.
        GetData.getInstance(activity).ToPay(999, activity);
        assertEquals("商品不存在", ShadowToast.getTextOfLatestToast());

        ShadowToast.reset();
        // With answerPaid(true), payV2 reports "9000" on the pay thread. awaitToast waits for the
        // posted toast, after which UpdateMsg has reloaded vip count 7.
        PayTask.answerPaid(true);
        GetData.getInstance(activity).ToPay(301, activity);
        assertEquals("支付成功", TestRecords.awaitToast());
        assertEquals(7, NewContants.mVip.getCount());
    }
}

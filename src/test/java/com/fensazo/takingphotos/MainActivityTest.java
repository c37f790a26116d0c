package com.fensazo.takingphotos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.fensazo.takingphotos.ppua.BrowserActivity;
import com.fensazo.takingphotos.wxapi.WXPayEntryActivity;
import com.gtdev5.geetolsdk.mylibrary.util.SpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void startShowsConsentAndAgreeOpensVipScreenThenAndAfterRestart() {
        // The Application loaded the shipped record at start.
        assertEquals(3000, NewContants.mVip.getCount());

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View viewBg = activity.findViewById(R.id.view_bg);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(View.VISIBLE, viewBg.getVisibility());

        dialog.findViewById(R.id.sa_agree).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(SpUtils.getInstance().getBoolean("service_agreement", false));
        assertEquals(View.GONE, viewBg.getVisibility());
        assertEquals(OpenVipActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());

        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertSame(dialog, ShadowDialog.getLatestDialog());
        assertEquals(OpenVipActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        assertTrue(again.isFinishing());
    }

    @Test
    public void disagreeStoresNoConsentAndCloses() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.sa_disagree).performClick();

        assertFalse(SpUtils.getInstance().getBoolean("service_agreement", true));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.view_bg).getVisibility());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void policyLinksOpenTheBrowserWithUrlAndName() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView content = dialog.findViewById(R.id.sa_content);
        Spanned text = (Spanned) content.getText();

        text.getSpans(39, 45, ClickableSpan.class)[0].onClick(content);
        Intent agreement = shadowOf(activity).getNextStartedActivity();
        assertEquals("用户协议", agreement.getStringExtra("name"));
        assertEquals("https://docs.example/app/user_agreeme.html", agreement.getStringExtra("URL"));

        text.getSpans(46, 52, ClickableSpan.class)[0].onClick(content);
        Intent privacy = shadowOf(activity).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), privacy.getComponent().getClassName());
        assertEquals("隐私政策", privacy.getStringExtra("name"));
        dialog.findViewById(R.id.sa_disagree).performClick();

        BrowserActivity browser = Robolectric.buildActivity(BrowserActivity.class, privacy).setup().get();
        assertEquals("隐私政策", ((TextView) browser.findViewById(R.id.title)).getText().toString());
        assertEquals("https://docs.example/app/privacy_policy.html",
                shadowOf((WebView) browser.findViewById(R.id.webView)).getLastLoadedUrl());
        browser.findViewById(R.id.backIcon).performClick();
        assertTrue(browser.isFinishing());

        // The WeChat client opens the pay callback from outside the app.
        assertTrue(app.getPackageManager().getActivityInfo(new ComponentName(app, WXPayEntryActivity.class), 0).exported);
        assertFalse(Robolectric.buildActivity(WXPayEntryActivity.class).setup().get().isFinishing());
    }
}

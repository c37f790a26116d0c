/*
 * Runs MainActivity under Robolectric and drives the consent dialog. Agreeing stores the flag,
 * hides view_bg and opens OpenVipActivity, and a second start goes straight on. The policy links
 * open BrowserActivity, whose title, page and back icon are then checked, and disagreeing finishes
 * without opening anything.
 */
package com.fensazo.takingphotos;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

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
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Every start is expected to finish the activity as well, because MainActivity calls finish
     * right after startActivity.
     */
    private static String started(MainActivity activity) {
        assertTrue(activity.isFinishing());
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void startShowsConsentAndAgreeingOpensTheVipScreenNowAndNextTime() {
        assertEquals(3000, NewContants.mVip.getCount()); // stubs/server.json, loaded at start
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View viewBg = activity.findViewById(R.id.view_bg);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // view_bg is visible while the dialog is up and is hidden once the user agrees.
        assertEquals(View.VISIBLE, viewBg.getVisibility());

        dialog.findViewById(R.id.sa_agree).performClick();
        assertFalse(dialog.isShowing());
        // The flag is kept in SpUtils, which is what lets the second MainActivity skip the dialog.
        assertTrue(SpUtils.getInstance().getBoolean("service_agreement", false));
        assertEquals(View.GONE, viewBg.getVisibility());
        assertEquals(OpenVipActivity.class.getName(), started(activity));

        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The latest dialog is still the first one, so the second start showed none and opened
        // OpenVipActivity because the flag was already set.
        assertSame(dialog, ShadowDialog.getLatestDialog());
        assertEquals(OpenVipActivity.class.getName(), started(again));
    }

    @Test
    public void policyLinksOpenTheBrowserAndDisagreeingCloses() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView content = dialog.findViewById(R.id.sa_content);
        Spanned text = (Spanned) content.getText();
        // Each clickable span in the consent text opens BrowserActivity with its page's name and
        // URL extras. The first span's name is checked here.
        text.getSpans(39, 45, ClickableSpan.class)[0].onClick(content);
        assertEquals("用户协议", shadowOf(activity).getNextStartedActivity().getStringExtra("name"));
        text.getSpans(46, 52, ClickableSpan.class)[0].onClick(content);
        // This intent is kept and replayed below, so the browser is tested with exactly the extras
        // the link built.
        Intent privacy = shadowOf(activity).getNextStartedActivity();
        dialog.findViewById(R.id.sa_disagree).performClick();
        // Reading with a default of true shows that the flag was stored as false, not merely left
        // absent.
        assertFalse(SpUtils.getInstance().getBoolean("service_agreement", true));
        assertTrue(activity.isFinishing());
        // After the two browser intents, disagreeing starts nothing further.
        assertNull(shadowOf(activity).getNextStartedActivity());

        BrowserActivity browser = Robolectric.buildActivity(BrowserActivity.class, privacy).setup().get();
        assertEquals("隐私政策", TestRecords.text(browser, R.id.title));
        assertEquals("https://docs.example/app/privacy_policy.html",
                shadowOf((WebView) browser.findViewById(R.id.webView)).getLastLoadedUrl());
        browser.findViewById(R.id.backIcon).performClick();
        assertTrue(browser.isFinishing());

        // The WeChat client opens the pay callback from outside the app.
        assertTrue(browser.getPackageManager().getActivityInfo(new ComponentName(browser, WXPayEntryActivity.class), 0).exported);
        Robolectric.buildActivity(WXPayEntryActivity.class).setup();
    }
}

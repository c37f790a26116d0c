/*
 * Start screen. It shows the service-agreement dialog over view_bg and routes the answer.
 * Agreeing, or having agreed before, opens OpenVipActivity; refusing finishes this screen.
 */
package com.fensazo.takingphotos;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.gtdev5.geetolsdk.mylibrary.util.SpUtils;

/** 启动页: the consent dialog, then the VIP screen. */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ServiceAgreementDialog.showServiceAgreementDialog(this, findViewById(R.id.view_bg), new ServiceAgreementDialog.CallBack() {
            @Override
            public void cansel() {
                // Also called at once when consent was given before.
                if (SpUtils.getInstance().getBoolean("service_agreement", false)) {
                    next();
                } else {
                    finish();
                }
            }

            @Override
            public void next() {
                startActivity(new Intent(MainActivity.this, OpenVipActivity.class));
                // Finishing removes the start screen from the back stack, so going back from the
                // VIP screen does not show the dialog again.
                finish();
            }
        });
    }
}

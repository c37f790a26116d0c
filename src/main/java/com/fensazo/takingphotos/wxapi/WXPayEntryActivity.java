/*
 * An activity whose creation runs only the base setup; it sets no layout and reads no intent.
 */
package com.fensazo.takingphotos.wxapi;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * 只为用于支付的回调
 */
public class WXPayEntryActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The superclass call is required in onCreate, and nothing else happens after it.
        super.onCreate(savedInstanceState);
    }
}

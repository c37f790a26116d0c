/*
 * At process start, initialises the preferences helper, then loads the update data once,
 * synchronously, on the main thread.
 */
package com.fensazo.takingphotos;

import android.app.Application;

import com.gtdev5.geetolsdk.mylibrary.util.SpUtils;

public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        SpUtils.getInstance().init(this);
        GetData.getInstance(this).UpdateMsg();
    }
}

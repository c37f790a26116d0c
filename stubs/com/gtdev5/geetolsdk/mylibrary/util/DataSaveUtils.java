package com.gtdev5.geetolsdk.mylibrary.util;

import com.gtdev5.geetolsdk.mylibrary.beans.UpdateBean;

/** Stand-in for the backend SDK's DataSaveUtils (not served): the last update data. */
public class DataSaveUtils {

    private static final DataSaveUtils instance = new DataSaveUtils();

    private UpdateBean update;

    public static DataSaveUtils getInstance() {
        return instance;
    }

    public void saveUpdate(UpdateBean update) {
        this.update = update;
    }

    public UpdateBean getUpdate() {
        return update;
    }
}

/*
 * Reads the UMENG_CHANNEL entry from the app's manifest meta-data, using the application held in
 * BaseConstants.
 */
package com.zendera.module_base.utils;

import android.app.Application;
import android.content.pm.PackageManager;

import com.zendera.module_base.config.BaseConstants;

public class AppUtils {
    public static String getAppChannel() {
        // BaseConstants.mApplication must be set before this call, or the next line throws a
        // NullPointerException.
        Application app = BaseConstants.mApplication;
        try {
            return app.getPackageManager().getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA)
                    .metaData.getString("UMENG_CHANNEL");
        } catch (PackageManager.NameNotFoundException e) {
            // Only a failed package lookup is caught here, and it gives an empty string.
            return "";
        }
    }
}

/*
 * Getters the base module reads through BaseManager.callBack: the application, base URL, debug
 * flag, token and user.
 */
package com.zendera.module_base.config;

import android.app.Application;

import com.zendera.module_base.base.IUser;

public interface BaseModuleCallBack {
    Application getApplicationContext();

    String getBaseUrl();

    boolean isDebug();

    String getToken();

    IUser getUserInfo();
}

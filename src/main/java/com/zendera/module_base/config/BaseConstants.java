/*
 * Holds app-wide static settings and serves them to BaseManager through the callback interfaces it
 * implements. init stores the Application, initialises MMKV, then registers a fresh instance with
 * BaseManager. The instance methods read the shared static fields, so init must run first. Token
 * and user info pass straight through from UserManager.
 */
package com.zendera.module_base.config;

import android.app.Application;

import com.zendera.module_base.base.IUser;
import com.zendera.module_base.manager.user.UserManager;
import com.zendera.module_base.utils.MultiChannelSharedUtil;
import com.tencent.mmkv.MMKV;

public class BaseConstants implements BaseModuleCallBack, NotifyCallBack {
    public static Application mApplication;
    public static String BaseUrl = "https://api.example/";
    public static String TASK_URL_BASE;
    /**
     * Takes TASK_URL_BASE's value at class initialisation, when it is still null. A later
     * assignment to TASK_URL_BASE does not update this field.
     */
    public static String GameUrl = TASK_URL_BASE;
    public static String userAgreement = "https://h5.example/#/BBQ/CostAgreementwdbmlt";
    public static String privacyAgreement = "https://h5.example/#/BBQ/privacyAgreementcostwdbmlt";

    public static final int ratio = 10000;

    public static final boolean isSign = true;
    public static final boolean isDebug = false;

    /**
     * The Application is stored before registration because the registered instance returns it
     * from getApplicationContext.
     */
    public static void init(Application mApp, NotifyCallBack notifyCallBack) {
        mApplication = mApp;
        MMKV.initialize(mApp);
        BaseManager.INSTANCE.init(new BaseConstants(), notifyCallBack);
    }

    @Override
    public Application getApplicationContext() {
        return mApplication;
    }

    @Override
    public String getBaseUrl() {
        // With isDebug false this always returns BaseUrl. When isDebug is true, a saved
        // BASE_API_URL value overrides it, and BaseUrl is the fallback when none is saved.
        return isDebug() ? ((String) MultiChannelSharedUtil.getParam(getApplicationContext(), "BASE_API_URL", BaseUrl)) : BaseUrl;
    }

    @Override
    public boolean isDebug() {
        return isDebug;
    }

    @Override
    public String getToken() {
        return UserManager.INSTANCE.getToken();
    }

    @Override
    public IUser getUserInfo() {
        return UserManager.INSTANCE.getUserInfo();
    }

    @Override
    public void notifyCacheAdStatus(int type) {

    }
}

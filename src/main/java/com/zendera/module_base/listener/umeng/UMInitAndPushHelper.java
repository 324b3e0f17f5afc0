/*
 * Initialises Umeng analytics and WeChat sharing, and caches a saved push device token. umInit
 * resolves the channel once, then passes it with the key and message secret to UMConfigure. It
 * then turns on automatic page collection and sets the WeChat credentials and file provider.
 * getDeviceToken lazily loads the token from shared params and returns an empty string when none
 * was saved.
 */
package com.zendera.module_base.listener.umeng;

import android.content.Context;
import android.text.TextUtils;

import com.zendera.module_base.config.SdkAccount;
import com.zendera.module_base.utils.AppUtils;
import com.zendera.module_base.utils.MultiChannelSharedUtil;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;

public class UMInitAndPushHelper {
    private static final String KEY_DEVICE_TOKEN = "key_device_token";
    public static final String USER_ALIAS = "user";
    private String channelId;

    public void umInit(Context context, String appKey, String messageSecret, boolean isDebug) {
        // The channel is kept in the field, so AppUtils is consulted only while it is still empty.
        if (TextUtils.isEmpty(channelId)) {
            channelId = AppUtils.getAppChannel();
        }
        UMConfigure.init(context, appKey, channelId, UMConfigure.DEVICE_TYPE_PHONE, messageSecret);
        UMConfigure.setLogEnabled(isDebug);
        //设置自动采集页面
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        // 微信分享信息配置
        PlatformConfig.setWeixin(SdkAccount.INSTANCE.getWX_APP_KEY(), SdkAccount.INSTANCE.getWX_APP_KEY_S());
        PlatformConfig.setWXFileProvider("com.dranero.wdbmlt.fileprovider");
    }

    private String deviceToken;

    //获取deviceToken,可能为空
    public String getDeviceToken(Context context) {
        // An empty cached token causes a reread on each call, so a token saved later is still
        // picked up.
        if (TextUtils.isEmpty(deviceToken)) {
            deviceToken = (String) MultiChannelSharedUtil.getParam(context, KEY_DEVICE_TOKEN, "");
        }
        return deviceToken;
    }

}

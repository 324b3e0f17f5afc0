// Stand-in for the share SDK's PlatformConfig, which no registry serves: it keeps the WeChat keys
// and the file-provider authority it is given.
package com.umeng.socialize;

public class PlatformConfig {
    public static String wxAppId;
    public static String wxAppSecret;
    public static String wxFileProvider;

    public static void setWeixin(String appId, String appSecret) {
        wxAppId = appId;
        wxAppSecret = appSecret;
    }

    public static void setWXFileProvider(String authority) {
        wxFileProvider = authority;
    }
}

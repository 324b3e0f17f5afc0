/*
 * Receives WeChat callbacks by extending Umeng's WeChat callback activity, adding no behaviour of
 * its own.
 */
package com.dranero.wdbmlt.wxapi;

import android.os.Bundle;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}

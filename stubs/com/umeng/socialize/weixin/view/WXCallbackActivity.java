// Stand-in for the share SDK's WXCallbackActivity, which no registry serves: WeChat's result
// reaches this Activity, and with no WeChat on this machine there is nothing to hand it to, so it
// finishes.
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}

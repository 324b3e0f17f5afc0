/*
 * Launcher screen that shows the consent dialog before anything else: agreeing starts the Umeng
 * helper with the app key, message secret and debug flag, and refusing closes the activity.
 */
package com.dranero.wdbmlt

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.dranero.wdbmlt.question.UserAgreeDialog
import com.zendera.module_base.config.BaseConstants
import com.zendera.module_base.config.SdkAccount
import com.zendera.module_base.listener.umeng.UMInitAndPushHelper

class MainActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        UserAgreeDialog(this) { isAgreed ->
            if (isAgreed) {
                // This runs only in the agreed branch, so no SDK setup happens before consent.
                UMInitAndPushHelper().umInit(this, SdkAccount.UM_APP_KEY, SdkAccount.UM_MSG_SECRET, BaseConstants.isDebug)
            } else {
                finish()
            }
        }.show()
    }
}

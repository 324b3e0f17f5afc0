/*
 * Robolectric tests of start-up: what the launcher's consent dialog does on each answer, the
 * settings BaseConstants exposes through BaseManager, and whether the WeChat result activity can
 * be reached by its class name. PlatformConfig here is the stub, which only stores the WeChat keys
 * it is given, so its fields show whether the share setup ran.
 */
package com.dranero.wdbmlt

import android.content.Intent
import android.preference.PreferenceManager
import android.view.View
import com.dranero.wdbmlt.question.UserAgreeDialog
import com.dranero.wdbmlt.wxapi.WXEntryActivity
import com.umeng.socialize.PlatformConfig
import com.zendera.module_base.base.IUser
import com.zendera.module_base.config.BaseConstants
import com.zendera.module_base.config.BaseManager
import com.zendera.module_base.config.SdkAccount
import com.zendera.module_base.manager.user.UserManager
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class AppTest {
    @Test
    fun launcherShowsConsentThenRefuseClosesAndAgreeInitialises() {
        // The stub's fields are static and outlive earlier code in the same process, so this
        // clears them before checking that refusal leaves them null.
        PlatformConfig.wxAppId = null
        val refused = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The application under test is App, so its onCreate has already passed itself to
        // BaseConstants.init.
        assertTrue(BaseConstants.mApplication is App)
        val dialog = ShadowDialog.getLatestDialog() as UserAgreeDialog
        assertTrue(dialog.isShowing)
        dialog.findViewById<View>(R.id.iv_refuse).performClick()
        assertTrue(refused.isFinishing)
        // Refusing must leave the share setup undone, so the WeChat id is still null.
        assertNull(PlatformConfig.wxAppId)

        val agreed = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.iv_agree).performClick()
        assertFalse(agreed.isFinishing)
        // Agreeing runs umInit, which must register the WeChat keys from SdkAccount.
        assertEquals(SdkAccount.WX_APP_KEY, PlatformConfig.wxAppId)
        assertEquals(SdkAccount.WX_APP_KEY_S, PlatformConfig.wxAppSecret)
    }

    @Test
    fun baseModuleSettingsComeFromBaseConstants() {
        val app = RuntimeEnvironment.getApplication()
        // A BASE_API_URL preference is stored, yet the base URL below must still equal
        // BaseConstants.BaseUrl.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("BASE_API_URL", "https://debug.example/").commit()
        val user = object : IUser {}
        UserManager.token = "token"
        UserManager.userInfo = user
        // callBack is set during application start, so this lateinit read does not throw.
        val callBack = BaseManager.callBack
        assertTrue(callBack is BaseConstants)
        assertSame(app, callBack.applicationContext)
        assertEquals(BaseConstants.BaseUrl, callBack.baseUrl)
        assertEquals("token", callBack.token)
        assertSame(user, callBack.userInfo)
    }

    @Test
    fun weChatResultReachesEntryActivityByName() {
        val intent = Intent().setClassName("com.dranero.wdbmlt", "com.dranero.wdbmlt.wxapi.WXEntryActivity")
        // The entry must be exported so that another app can deliver its result to this exact
        // class name.
        assertTrue(RuntimeEnvironment.getApplication().packageManager.resolveActivity(intent, 0)!!.activityInfo.exported)
        // With the stub base class the activity finishes in onCreate, because there is no result
        // to pass on.
        assertTrue(Robolectric.buildActivity(WXEntryActivity::class.java, intent).setup().get().isFinishing)
    }
}

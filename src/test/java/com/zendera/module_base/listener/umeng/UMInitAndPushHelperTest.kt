/*
 * Robolectric tests of the Umeng helper. umInit takes its channel from the manifest and gives the
 * share SDK a FileProvider authority that the app declares. getDeviceToken reads the stored token
 * once and keeps it after that.
 */
package com.zendera.module_base.listener.umeng

import android.preference.PreferenceManager
import androidx.core.content.FileProvider
import com.umeng.commonsdk.UMConfigure
import com.umeng.socialize.PlatformConfig
import com.zendera.module_base.config.SdkAccount
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class UMInitAndPushHelperTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun umInitUsesManifestChannelAndDeclaredFileProvider() {
        UMInitAndPushHelper().umInit(app, SdkAccount.UM_APP_KEY, SdkAccount.UM_MSG_SECRET, false)
        // The channel is read when umInit runs, and the test build's manifest must give official.
        assertEquals("official", UMConfigure.sChannel)
        val file = File(app.filesDir, "share.png").apply { writeText("image") }
        // getUriForFile throws unless the authority is declared in the manifest and the file lies
        // under one of its paths, so this proves the declaration exists.
        val uri = FileProvider.getUriForFile(app, PlatformConfig.wxFileProvider, file)
        assertEquals("com.dranero.wdbmlt.fileprovider", uri.authority)
    }

    @Test
    fun deviceTokenIsReadUntilStoredThenKept() {
        val helper = UMInitAndPushHelper()
        val prefs = PreferenceManager.getDefaultSharedPreferences(app)
        // With nothing stored yet, the result is an empty string.
        assertEquals("", helper.getDeviceToken(app))
        prefs.edit().putString("key_device_token", "token-1").commit()
        assertEquals("token-1", helper.getDeviceToken(app))
        prefs.edit().putString("key_device_token", "token-2").commit()
        // The second write is not seen: once a token has been read, it is kept.
        assertEquals("token-1", helper.getDeviceToken(app))
    }
}

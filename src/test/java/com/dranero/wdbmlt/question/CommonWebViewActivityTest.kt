/*
 * Robolectric tests of the in-app web page. open passes a URL and a title as extras, and the page
 * shows the title, loads the URL with JavaScript on, and closes from the back area. Its
 * WebViewClient hands non-web schemes to other activities and lets https load in place.
 */
package com.dranero.wdbmlt.question

import android.app.Activity
import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import com.dranero.wdbmlt.R
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CommonWebViewActivityTest {
    @Test
    fun opensUrlWithTitleAndBackCloses() {
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        CommonWebViewActivity.open(caller, "https://h5.example/page", "隐私政策")
        // The intent that open started is fed back in, so the page gets the same extras.
        val page = Robolectric.buildActivity(CommonWebViewActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()
        val webView = page.findViewById<WebView>(R.id.common_webview)
        assertEquals("隐私政策", page.findViewById<TextView>(R.id.tv_title).text)
        assertEquals("https://h5.example/page", shadowOf(webView).lastLoadedUrl)
        assertTrue(webView.settings.javaScriptEnabled)
        page.findViewById<View>(R.id.rl_back).performClick()
        assertTrue(page.isFinishing)
    }

    @Test
    fun noExtrasLeaveBlankPageAndLinksGoWhereTheirSchemeBelongs() {
        // With no extras the page loads nothing, and the title falls back to a default text.
        val page = Robolectric.buildActivity(CommonWebViewActivity::class.java).setup().get()
        val webView = page.findViewById<WebView>(R.id.common_webview)
        assertNull(shadowOf(webView).lastLoadedUrl)
        assertEquals("详情", page.findViewById<TextView>(R.id.tv_title).text)

        val client = shadowOf(webView).webViewClient
        // true means the client handled the link itself; a tel link becomes an ACTION_VIEW intent
        // that carries the same data.
        assertTrue(client.shouldOverrideUrlLoading(webView, "tel:10086"))
        val sent = shadowOf(page).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, sent.action)
        assertEquals("tel:10086", sent.dataString)
        // An intent link is also claimed, but, as the null check below shows, it starts nothing
        // here and the page stays open.
        assertTrue(client.shouldOverrideUrlLoading(webView, "intent://open#Intent;scheme=nothing;end"))
        // https stays inside the WebView, so this returns false and starts no activity.
        assertFalse(client.shouldOverrideUrlLoading(webView, "https://h5.example/next"))
        assertNull(shadowOf(page).nextStartedActivity)
        assertFalse(page.isFinishing)
    }
}

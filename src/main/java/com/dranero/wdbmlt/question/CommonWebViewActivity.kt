package com.dranero.wdbmlt.question

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import com.dranero.wdbmlt.R
import kotlinx.android.synthetic.main.activity_common_webview.*
import java.net.URISyntaxException

class CommonWebViewActivity : AppCompatActivity() {
    companion object{
        /**
         * The extra keys "url" and "title" must match the ones loadData reads back.
         */
        fun open(context:Context, url:String, title:String){
            var intent = Intent(context, CommonWebViewActivity::class.java)
            intent.putExtra("url", url)
            intent.putExtra("title", title)
            context.startActivity(intent)
        }
    }
    /**
     * initListener runs before loadData so JavaScript, the storage settings and the WebViewClient
     * are in place before loadUrl starts the first page.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_common_webview)
        initListener()
        loadData()
    }

    fun loadData(){
        // A missing extra gives null: with no URL nothing loads, and with no title the layout's
        // own text stays.
        var url = intent?.extras?.getString("url")
        var title = intent?.extras?.getString("title")
        if(url!=null){
            common_webview.loadUrl(url)
        }
        if(title!=null) tv_title.text = title
        rl_back.setOnClickListener {
            finish()
        }
    }
    fun initListener(){
        common_webview.settings.javaScriptEnabled = true
        common_webview.isVerticalScrollBarEnabled = false
        common_webview.isHorizontalScrollBarEnabled = false
        // 开启 Application Caches 功能
        common_webview.settings.setAppCacheEnabled(true)
        //开启 DOM storage API 功能
        common_webview.settings.domStorageEnabled = true
        //允许webview对文件的操作
        common_webview.settings.allowFileAccess = true
        //不允许通过file url加载的Javascript读取本地文件
        common_webview.settings.allowFileAccessFromFileURLs = false
        //不允许通过file url加载的Javascript读取全部资源（包括文件,http,https）
        common_webview.settings.allowUniversalAccessFromFileURLs = false
        common_webview.settings.blockNetworkImage = false
        /**
         *  WebViewClient就是帮助WebView处理各种通知、请求事件的
         */
        common_webview.webViewClient = object : WebViewClient() {

            /**
             * 防止加载网页时调起系统浏览器
             */
            override fun shouldOverrideUrlLoading(view: WebView?, url: String): Boolean {
                // Returning true tells the WebView not to load the URL itself, and each branch
                // that hands the URL to another app returns true.
                try {
                    if (url.startsWith("intent://")) {
                        try {
                            val intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                            intent.addCategory(Intent.CATEGORY_BROWSABLE)
                            // Clearing the component and selector keeps the page from naming a
                            // specific activity, so only activities matching the action, data and
                            // BROWSABLE category can open it.
                            intent.component = null
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
                                intent.selector = null
                            }
                            val resolves = packageManager.queryIntentActivities(intent, 0)
                            if (resolves.size > 0) {
                                startActivityIfNeeded(intent, -1)
                            }
                            return true
                        } catch (e: URISyntaxException) {
                            e.printStackTrace()
                        }

                    }
                    // Anything not starting with "http", such as tel: or mailto:, goes to other
                    // apps through ACTION_VIEW.
                    if (!url.startsWith("http")) {
                        try {
                            val intent = Intent(Intent.ACTION_VIEW,
                                    Uri.parse(url))
                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP
                            startActivity(intent)
                        } catch (e: Exception) {
                            // 防止crash (如果手机上没有安装处理某个scheme开头的url的APP, 会导致crash)
                            e.printStackTrace()
                        }

                        return true
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                // Only http and https URLs get here; the base class returns false, so the WebView
                // loads them itself.
                return super.shouldOverrideUrlLoading(view, url)

            }
        }

        /**
         *  WebChromeClient主要是辅助WebView浏览器处理Javascript的对话框、网站图标、网站标题、WebView加载进度等，如JS的alert()方法，就会走到这里
         */
        common_webview.webChromeClient = object : WebChromeClient() {

            override fun onProgressChanged(view: WebView, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
            }
        }
    }
}

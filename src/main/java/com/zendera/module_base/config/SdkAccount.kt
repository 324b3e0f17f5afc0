/*
 * Holds the keys and IDs for several SDKs as constants in one shared singleton object.
 */
package com.zendera.module_base.config

//保存SDK的AppKey、AppSecret

object SdkAccount {

    //贝米

    val MSSP_KEY: String = "YOUR_MSSP_KEY"

    val MSSP_APP_ID: String = "YOUR_MSSP_APP_ID"

    //友盟
    val UM_APP_KEY:String = "YOUR_UM_APP_KEY"
    val UM_MSG_SECRET:String = ""

    //闪宁
    val SMNUMBER: String = "YOUR_SMNUMBER_KEY"
    val SMNUMBER_APP_ID: String = "YOUR_SMNUMBER_APP_ID"

    //微信
    var WX_APP_KEY: String = "YOUR_WX_APP_ID"
    var WX_APP_KEY_S: String = "YOUR_WX_APP_SECRET"
}

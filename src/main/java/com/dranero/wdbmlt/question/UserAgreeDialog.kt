/*
 * Shows a consent dialog whose text links to the privacy policy and the user agreement, each link
 * opening CommonWebViewActivity with its URL from BaseConstants and a title. The refuse and agree
 * images call btnCallBack with false or true and then dismiss the dialog. The caller decides what
 * each answer means.
 */
package com.dranero.wdbmlt.question

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.TextAppearanceSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.zendera.module_base.config.BaseConstants
import com.dranero.wdbmlt.R

class UserAgreeDialog(context: Context,val btnCallBack:(isAgreed:Boolean)->Unit) : Dialog(context, R.style.CustomDialog) {
    private val agreementText = "您可阅读《隐私政策》和《用户协议》了解详细信息， 如您同意，请”同意“允许我们调用相关权限"
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Touches outside the window do not close the dialog, so closing it by touch goes through
        // a button and reaches btnCallBack.
        setCanceledOnTouchOutside(false)
        setContentView(R.layout.dialog_user_agree)
        var spannableString = SpannableString(agreementText)
        val clickPrivacy = object : ClickableSpan() {
            override fun onClick(widget: View) {
                CommonWebViewActivity.open(context, BaseConstants.privacyAgreement, "隐私政策")
            }
            // Each link draws in the paint's link colour without an underline.
            override fun updateDrawState(ds: TextPaint) {
                ds.color = ds.linkColor
                ds.isUnderlineText = false
            }
        }
        val clickUserAgreement = object : ClickableSpan() {
            override fun onClick(widget: View) {
                CommonWebViewActivity.open(context, BaseConstants.userAgreement, "用户协议")
            }
            override fun updateDrawState(ds: TextPaint) {
                ds.color = ds.linkColor
                ds.isUnderlineText = false
            }
        }
        // The ranges come from the bracket positions in agreementText. The first pair covers
        // 《隐私政策》 (4 to 10, end exclusive) and the last pair 《用户协议》 (11 to 17). Adding another
        // 《》 to agreementText moves these.
        spannableString.setSpan(clickPrivacy,
                agreementText.indexOf("《"), agreementText.indexOf("》") + 1,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        // The privacy link also gets its own foreground colour and the user_agreement_text
        // appearance, the same three spans the agreement link gets below with a different colour.
        spannableString.setSpan(ForegroundColorSpan(Color.parseColor("#252525")),
                agreementText.indexOf("《"), agreementText.indexOf("》") + 1,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        spannableString.setSpan(TextAppearanceSpan(context, R.style.user_agreement_text),
                agreementText.indexOf("《"), agreementText.indexOf("》") + 1,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        spannableString.setSpan(clickUserAgreement,
                agreementText.lastIndexOf("《"), agreementText.lastIndexOf("》") + 1,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        spannableString.setSpan(ForegroundColorSpan(Color.parseColor("#E90230")),
                agreementText.lastIndexOf("《"), agreementText.lastIndexOf("》") + 1,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        spannableString.setSpan(TextAppearanceSpan(context, R.style.user_agreement_text),
                agreementText.lastIndexOf("《"), agreementText.lastIndexOf("》") + 1,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        // append adds the spanned text after whatever tv_content already holds from the layout.
        findViewById<TextView>(R.id.tv_content).append(spannableString)
        // LinkMovementMethod routes taps on tv_content to the ClickableSpans, and without it the
        // links would not respond.
        findViewById<TextView>(R.id.tv_content).movementMethod = LinkMovementMethod.getInstance()
        findViewById<TextView>(R.id.tv_content).isLongClickable = false
        // The callback runs before dismiss, so it is called while the dialog is still showing.
        findViewById<ImageView>(R.id.iv_refuse).setOnClickListener {
            btnCallBack(false)
            dismiss()
        }
        findViewById<ImageView>(R.id.iv_agree).setOnClickListener {
            btnCallBack(true)
            dismiss()
        }
    }
}

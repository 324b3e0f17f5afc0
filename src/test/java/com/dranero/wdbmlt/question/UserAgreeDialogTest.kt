/*
 * Robolectric tests of the consent dialog. Its text holds two clickable links, and each opens
 * CommonWebViewActivity with the matching policy URL and title. The agree and refuse buttons
 * report true or false to the callback and dismiss the dialog, and a touch outside the dialog must
 * not dismiss it.
 */
package com.dranero.wdbmlt.question

import android.app.Activity
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import com.dranero.wdbmlt.R
import com.zendera.module_base.config.BaseConstants
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class UserAgreeDialogTest {
    /**
     * JUnit makes a new test instance for each test, so each test gets its own host activity and
     * its own answers list.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val answers = mutableListOf<Boolean>()

    private fun show() = UserAgreeDialog(activity) { answers.add(it) }.apply { show() }

    @Test
    fun linksOpenThePolicyPages() {
        val content = show().findViewById<TextView>(R.id.tv_content)
        val text = content.text as Spanned
        for ((link, url) in listOf("《隐私政策》" to BaseConstants.privacyAgreement, "《用户协议》" to BaseConstants.userAgreement)) {
            val start = text.indexOf(link)
            // Exactly one span must start at the link's first character, and it must end just
            // after the closing bracket.
            val span = text.getSpans(start, start + 1, ClickableSpan::class.java).single()
            assertEquals(start + link.length, text.getSpanEnd(span))
            span.onClick(content)
            val started = shadowOf(activity).nextStartedActivity
            assertEquals(CommonWebViewActivity::class.java.name, started.component!!.className)
            assertEquals(url, started.getStringExtra("url"))
            // The title extra is the link text with its brackets trimmed, so 《隐私政策》 gives 隐私政策.
            assertEquals(link.trim('《', '》'), started.getStringExtra("title"))
        }
    }

    @Test
    fun buttonsAnswerAndClose() {
        for ((button, answer) in listOf(R.id.iv_agree to true, R.id.iv_refuse to false)) {
            val dialog = show()
            assertFalse(shadowOf(dialog).isCancelableOnTouchOutside)
            dialog.findViewById<View>(button).performClick()
            // Each pass appends one answer, so last() is the value this button just reported.
            assertEquals(answer, answers.last())
            assertFalse(dialog.isShowing)
        }
    }
}

/*
 * Builds the promocode legal notice as a SpannableString in which the agreement and rules phrases
 * are highlighted, non-underlined tap targets. Both phrases come from string resources and are
 * found inside the agreement argument. The rules phrase and agreementPart2 are kept only when a
 * non-blank terms link is given.
 */
package gpm.tnt_premier.features.promocodes.presentationlayer.factories

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import gpm.tnt_premier.R

class LegalInfoFactory(private val context: Context) {
    /**
     * These resource lookups run lazily on first use and are then cached for the life of this
     * factory.
     */
    private val highlightColor by lazy { context.getColor(R.color.toast_highlighted_text) }
    private val agreementLinkText by lazy { context.getString(R.string.promocode_legal_agreement_link) }
    private val rulesLinkText by lazy { context.getString(R.string.promocode_legal_rules_link) }

    fun createLegalText(
        agreement: String,
        agreementPart2: String,
        termsLink: String?,
        openAgreementScreen: () -> Unit,
        openRulesScreen: (String) -> Unit,
    ): SpannableString {
        val isTermsLinkAvailable = !termsLink.isNullOrBlank()

        // Offsets are taken in agreement, which is also the start of legalText in both branches,
        // so the phrase must occur in agreement; if it is absent, indexOf gives -1 and the span
        // would start before the text.
        val agreementLinkIndices = agreementLinkText.let { text ->
            val start = agreement.indexOf(text)
            val end = start + text.length
            start to end
        }

        val rulesLinkIndices = rulesLinkText.let { text ->
            val start = agreement.indexOf(text, ignoreCase = true)
            val end = start + text.length
            start to end
        }

        // Without a terms link the rules part (and the two characters before it) is cut out of the text
        val legalText = if (isTermsLinkAvailable) {
            "$agreement $agreementPart2"
        } else {
            // Example: a rules phrase at index 40 with length 10 removes characters 38 through 49,
            // so the phrase must start at index 2 or later.
            agreement.removeRange(rulesLinkIndices.first - 2, rulesLinkIndices.second).toString()
        }

        val agreementSpan = object : ClickableSpan() {
            override fun onClick(textView: View) = openAgreementScreen()

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = highlightColor
                ds.isUnderlineText = false
            }
        }

        val rulesSpan = object : ClickableSpan() {
            override fun onClick(textView: View) {
                // The rules span is attached only when the link exists, so this check agrees with
                // the non-null assertion.
                if (isTermsLinkAvailable) {
                    openRulesScreen(termsLink!!)
                }
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = highlightColor
                ds.isUnderlineText = false
            }
        }

        return SpannableString(legalText).apply {
            setSpan(agreementSpan, agreementLinkIndices.first, agreementLinkIndices.second, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            if (isTermsLinkAvailable) {
                setSpan(rulesSpan, rulesLinkIndices.first, rulesLinkIndices.second, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
    }
}

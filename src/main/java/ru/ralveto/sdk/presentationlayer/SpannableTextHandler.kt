/*
 * Builds the agreement and consent texts of the account-selection bottom sheet by turning
 * annotated string resources into clickable, recoloring link spans. The constructor reads the
 * branding into two flags, finds both text views and resolves normal and pressed link colors.
 * handleAgreementAndConsentsText then picks the default or partner variant for each view. Each
 * variant describes its text as a SpannableText, and spanText overlays a ClickableSpan on the
 * range of each Annotation whose value matches that descriptor's key. Construct the handler first,
 * then call handleAgreementAndConsentsText to fill the views.
 */
package ru.ralveto.sdk.presentationlayer

import android.content.Context
import android.net.Uri
import android.text.Annotation
import android.text.SpannableString
import android.text.Spanned
import android.text.SpannedString
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import ru.ralveto.sdk.R
import ru.ralveto.sdk.businesslayer.FooterLinksOpenMode
import ru.ralveto.sdk.businesslayer.LinksLauncher
import ru.ralveto.sdk.businesslayer.LinksUriFactory
import ru.ralveto.sdk.objects.Branding
import ru.ralveto.sdk.objects.GidCustomColors

internal class SpannableTextHandler(
    view: View,
    private val context: Context,
    private val branding: Branding,
    colors: GidCustomColors? = null,
    customTheme: CustomTheme? = null,
) {
    /**
     * Each flag needs extendAgreement plus non-empty branding strings; a null or empty value falls
     * back to the default text.
     */
    private val shouldShowPartnersAgreement: Boolean
    private val shouldShowConsentsAsPartners: Boolean
    private val agreementTextView: TextView
    private val consentTextView: TextView
    private val linkColor: Int
    private val pressedLinkColor: Int

    init {
        // Partner agreement needs both link strings, because getPartnerAgreementText parses them,
        // and legalEntity, because getPartnersName appends it.
        shouldShowPartnersAgreement = with(branding) {
            extendAgreement && !personalDataPolicy.isNullOrEmpty()
                && !userAgreement.isNullOrEmpty() && !legalEntity.isNullOrEmpty()
        }

        shouldShowConsentsAsPartners = with(branding) {
            extendAgreement && !personalDataAgreement.isNullOrEmpty() && !legalEntity.isNullOrEmpty()
        }
        agreementTextView = view.findViewById(R.id.bottom_sheet_select_account_agreement)
        consentTextView = view.findViewById(R.id.bottom_sheet_select_account_agreement_consent)
        // Custom colors are used only when both colors and customTheme are given; colors is only
        // checked for null and its values are not read here.
        linkColor = if (colors != null && customTheme != null)
            customTheme.getAgreementLinkCustomColor() else ContextCompat.getColor(
            context,
            R.color.gid_link
        )
        pressedLinkColor = if (colors != null && customTheme != null)
            customTheme.getAgreementLinkCustomColorPressed() else ContextCompat.getColor(
            context,
            R.color.gid_link_pressed
        )
    }

    private fun getGidAgreementText(): SpannableText = SpannableText(
        R.string.bottom_sheet_select_account_agreement,
        LinksUriFactory.createAgreementLink(),
        LinksUriFactory.createPersonalDataLink(),
        AnnotationTypes.AGREEMENT,
        AnnotationTypes.PERSONAL_DATA,
    )

    /**
     * The padding spaces keep the name apart from the consent prefix and the linked second part
     * when the three are concatenated.
     */
    private fun getGidConsentName() = " ${context.getString(R.string.bottom_sheet_select_account_agreement_consent_alt_name)} "

    private fun getGidConsentText() = SpannableText(
        R.string.bottom_sheet_select_account_agreement_consent_second_part,
        linkPersonalData = LinksUriFactory.createPersonalDataConsentLink(),
        annotationTypePersonalData = AnnotationTypes.CONSENT
    )

    /**
     * Reached only when shouldShowConsentsAsPartners holds, so personalDataAgreement is non-empty
     * here.
     */
    private fun getPartnersConsentText() = SpannableText(
        R.string.bottom_sheet_select_account_agreement_consent_second_part,
        linkPersonalData = Uri.parse(branding.personalDataAgreement),
        annotationTypePersonalData = AnnotationTypes.CONSENT
    )

    private fun getPartnerAgreementText() = SpannableText(
        R.string.bottom_sheet_select_account_partner_agreement,
        Uri.parse(branding.userAgreement),
        Uri.parse(branding.personalDataPolicy),
        AnnotationTypes.PARTNER_AGREEMENT,
        AnnotationTypes.PARTNER_PERSONAL_DATA
    )

    private fun getPartnersName() = " ${branding.legalEntity} "

    private fun handleConsentsTextAsPartners() {
        val personalDataText = spanText(getPartnersConsentText())

        consentTextView.run {
            text = TextUtils.concat(
                context.getText(R.string.bottom_sheet_select_account_agreement_consent),
                getPartnersName(),
                personalDataText
            )
            // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpans.
            movementMethod = LinkMovementMethod.getInstance()
        }
    }

    private fun handleConsentsTextAsGid() {
        val personalDataText = spanText(getGidConsentText())

        consentTextView.run {
            text = TextUtils.concat(
                context.getText(R.string.bottom_sheet_select_account_agreement_consent),
                getGidConsentName(),
                personalDataText
            )
            movementMethod = LinkMovementMethod.getInstance()
        }
    }

    private fun handleGidAndPartnerAgreementText() {
        agreementTextView.run {
            // Each part is spanned on its own and joined in order: default agreement, partner
            // agreement, then the padded legal entity name.
            text = listOf(getGidAgreementText(), getPartnerAgreementText())
                .map { spanText(it) }
                .let { TextUtils.concat(it[0], it[1], getPartnersName()) }
            movementMethod = LinkMovementMethod.getInstance()
        }
    }

    private fun handleGidAgreementText() {
        val text = spanText(getGidAgreementText())

        agreementTextView.run {
            setText(text)
            movementMethod = LinkMovementMethod.getInstance()
        }
    }

    private fun spanText(spannableText: SpannableText): SpannableString {
        // The cast needs a resource that carries markup; a resource with no styling comes back as
        // a String and the cast throws.
        val text = context.getText(spannableText.textId) as SpannedString

        // The mutable copy keeps the annotations, while span offsets are read from the original
        // text, which has the same indices.
        val resultString = SpannableString(text)
        val allAnnotations = text.getSpans(0, text.length, Annotation::class.java)

        // Only agreement texts carry an agreement link; consent texts set just the personal-data
        // link.
        if (spannableText.linkAgreement != null) {

            val agreementSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    LinksLauncher(context, FooterLinksOpenMode.CUSTOM_TAB)
                        .launch(spannableText.linkAgreement)

                    // The flag lives on the SpannableText built for this call, so the pressed
                    // color sticks while this spanned text is shown and resets when the handle
                    // method runs again.
                    spannableText.agreementIsPressed = true
                }

                // updateDrawState runs on each redraw, so the color follows the pressed flag set
                // in onClick.
                override fun updateDrawState(ds: TextPaint) {
                    ds.isUnderlineText = false
                    ds.color =
                        if (spannableText.agreementIsPressed) pressedLinkColor else linkColor
                }
            }

            // The first annotation whose value equals the key wins; for example value "agreement"
            // matches AGREEMENT. With no match no span is set and that phrase stays plain text.
            allAnnotations?.find { it.value == spannableText.annotationTypeAgreement }?.let {
                resultString.setSpan(
                    agreementSpan,
                    text.getSpanStart(it),
                    text.getSpanEnd(it),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }

        val personalDataSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                LinksLauncher(context, FooterLinksOpenMode.CUSTOM_TAB)
                    .launch(spannableText.linkPersonalData)

                spannableText.personalDataIsPressed = true
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
                ds.color = if (spannableText.personalDataIsPressed) pressedLinkColor else linkColor
            }
        }

        // The personal-data span is always attempted, since every SpannableText has a
        // personal-data link and key.
        allAnnotations?.find { it.value == spannableText.annotationTypePersonalData }?.let {
            resultString.setSpan(
                personalDataSpan,
                text.getSpanStart(it),
                text.getSpanEnd(it),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        return resultString
    }

    /**
     * The two views are decided independently, so a partner agreement can appear next to the
     * default consent, or the reverse.
     */
    internal fun handleAgreementAndConsentsText() {
        if (shouldShowPartnersAgreement) {
            handleGidAndPartnerAgreementText()
        } else {
            handleGidAgreementText()
        }

        if (shouldShowConsentsAsPartners) {
            handleConsentsTextAsPartners()
        } else {
            handleConsentsTextAsGid()
        }
    }

    /**
     * Holds a text resource, its links and annotation keys, plus mutable pressed flags that the
     * click handlers write and the draw code reads.
     */
    private data class SpannableText(
        val textId: Int,
        val linkAgreement: Uri? = null,
        val linkPersonalData: Uri,
        val annotationTypeAgreement: String? = null,
        val annotationTypePersonalData: String,
        var agreementIsPressed: Boolean = false,
        var personalDataIsPressed: Boolean = false
    )

    /**
     * These values must equal the annotation value attributes in the string resources, or no links
     * are attached.
     */
    companion object AnnotationTypes {
        private const val AGREEMENT = "agreement"
        private const val PERSONAL_DATA = "personal_data"
        private const val CONSENT = "consent"
        private const val PARTNER_AGREEMENT = "partner_agreement"
        private const val PARTNER_PERSONAL_DATA = "partner_personal_data"
    }
}

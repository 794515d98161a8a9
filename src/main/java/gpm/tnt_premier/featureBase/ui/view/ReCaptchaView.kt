/*
 * Shows an inflated reCAPTCHA notice whose privacy and terms buttons pass a fixed policy address
 * to caller-supplied callbacks.
 */
package gpm.tnt_premier.featureBase.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import gpm.tnt_premier.featureBase.databinding.ViewReCaptchaBinding

class ReCaptchaView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = DEFAULT_VALUE,
) : RelativeLayout(context, attrs, defStyle) {

    private companion object {
        const val DEFAULT_VALUE = 0
        const val PRIVACY_URL = "https://policies.google.com/privacy"
        const val TERMS_URL = "https://policies.google.com/terms"
    }

    private val binding = ViewReCaptchaBinding.inflate(
        LayoutInflater.from(context),
        this
    )

    /**
     * Until this is assigned the button has no click listener; each assignment replaces it with
     * one that passes the privacy address to the new callback.
     */
    var onClickPrivacy = { _: String -> }
        set(value) {
            field = value
            binding.btnReCaptchaPrivacy.setOnClickListener { value(PRIVACY_URL) }
        }

    /**
     * Works like onClickPrivacy, but for the terms button and the terms address.
     */
    var onClickTerms = { _: String -> }
        set(value) {
            field = value
            binding.btnReCaptchaTerms.setOnClickListener { value(TERMS_URL) }
        }
}

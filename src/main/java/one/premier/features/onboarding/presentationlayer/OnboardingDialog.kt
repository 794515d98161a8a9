/*
 * Shows an onboarding prompt as a dialog built on BaseOnboardingDialog, using either a standard or
 * a kids layout and theme depending on whether the onboarding title equals the kids type's title.
 * newInstance stores the id, title, timeout and config element in the fragment arguments. The view
 * references below are looked up lazily for the base class. On non-tablets the dialog also removes
 * the container's top margin and raises and tints a rectangle view.
 */
package one.premier.features.onboarding.presentationlayer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf

import gpm.premier.component.presnetationlayer.misc.isMobile
import gpm.tnt_premier.objects.onboarding.OnboardingConfigElement

import one.premier.features.onboarding.datalayer.objects.OnboardingType
import one.premier.features.onboarding.handheld.R

class OnboardingDialog : BaseOnboardingDialog() {

    companion object {
        const val TAG = "OnboardingDialog"

        fun newInstance(
            onboardingId: Int,
            onboardingTitle: String? = null,
            durationInMillis: Long? = null,
            element: OnboardingConfigElement? = null,
        ): OnboardingDialog {
            return OnboardingDialog()
                .apply {
                    // Keys are string literals, so any reader of these arguments must use the same
                    // spellings.
                    arguments = bundleOf(
                        "ONBOARD_ID" to onboardingId,
                        "ONBOARD_TITLE" to onboardingTitle,
                        "TIMEOUT_DURATION" to durationInMillis,
                        "CONFIG_ELEMENT" to element
                    )
                }
        }
    }

    /**
     * Each lazy lookup caches its first result, so these must be read only after the view exists,
     * or null is kept for good.
     */
    override val accept: Button? by lazy { view?.findViewById(R.id.accept) }
    override val decline: Button? by lazy { view?.findViewById(R.id.decline) }
    override val close: ImageButton? by lazy { view?.findViewById(R.id.close) }
    override val title: TextView? by lazy { view?.findViewById(R.id.title) }
    override val text: TextView? by lazy { view?.findViewById(R.id.text) }
    override val image: ImageView? by lazy { view?.findViewById(R.id.image) }
    override val checkBox: CheckBox? by lazy { view?.findViewById(R.id.checkbox) }

    override fun onCreateContent(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // On phones only the top margin is zeroed and the left, right and bottom margins are kept.
        // The cast assumes the container uses margin layout params.
        if (!isTablet() && container != null) {
            val params = container.layoutParams as ViewGroup.MarginLayoutParams
            container.layoutParams = params.apply {
                setMargins(leftMargin, 0, rightMargin, bottomMargin)
            }
        }
        return inflater.inflate(
            if (getOnboardingTitle() != OnboardingType.KIDS.title) {
                R.layout.fragment_onboard
            } else {
                R.layout.fragment_kids_onboard
            },
            container,
            false
        )
    }

    /**
     * Kids onboarding on mobile gets the bottom-anchored kids theme, kids onboarding elsewhere
     * gets the plain kids dialog theme, and every other type falls back to the base theme.
     */
    override val dialogTheme: Int
        get() = if (getOnboardingTitle() == OnboardingType.KIDS.title) {
            if (requireContext().isMobile()) {
                R.style.Theme_Kit_Dialog_KidsBottom
            } else {
                R.style.Theme_Kit_KidsDialog
            }
        } else {
            super.dialogTheme
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        if (!isTablet()) {
            // Both layouts are expected to contain the rectangle view, because this lookup runs on
            // every non-tablet.
            val rectangle = view.findViewById<AppCompatImageView>(R.id.rectangle)
            rectangle.elevation = 1.0f
            rectangle.drawable.setTint(ContextCompat.getColor(rectangle.context, R.color.rectangle_color))
        }
        return view
    }
}

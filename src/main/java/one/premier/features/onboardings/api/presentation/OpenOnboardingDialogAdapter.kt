/*
 * Lets a fragment open an onboarding popup by ID through its controller, and finds such a fragment
 * from a view.
 */
package one.premier.features.onboardings.api.presentation

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.findFragment

interface OpenOnboardingDialogAdapter {
    /**
     * Passes only the ID, so currentElement stays at its null default.
     */
    fun openOnboardingPopup(onboardingId: String?) {
        onboardingsConfigController.loadOnboardingDialogConfigById(onboardingId)
    }

    val onboardingsConfigController: OnboardingsConfigController
}

/**
 * findFragment throws if the view has no fragment, and the safe cast returns null when the
 * fragment does not implement the adapter.
 */
fun View.findOnboardingAdapter(): OpenOnboardingDialogAdapter? {
    val fragment = findFragment<Fragment>()
    return fragment as? OpenOnboardingDialogAdapter
}

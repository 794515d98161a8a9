/*
 * Base for single-button recovery-PIN warnings. Subclasses supply the description id, the button
 * text id and btnClick, and onViewCreated binds them to the inflated layout.
 */
package gpm.tnt_premier.featureProfile.settings.presentation.notification.warning.recoverypin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import gpm.premier.component.deprecated.fragments.BaseViewBindingFragment
import gpm.tnt_premier.databinding.FragmentRecoveryPinWarningBinding

abstract class RecoveryPinWarningFragment :
        BaseViewBindingFragment<FragmentRecoveryPinWarningBinding>() {

    /**
     * Unlike WarningFragment, both ids are non-null, so both texts are set every time the view is
     * created.
     */
    abstract val descriptionResource: Int
    abstract val btnTextResource: Int

    override fun createViewBinder(inflater: LayoutInflater): FragmentRecoveryPinWarningBinding =
            FragmentRecoveryPinWarningBinding.inflate(inflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireBinder().apply {
            descriptionTextView.text = resources.getString(descriptionResource)
            btnSubmit.text = resources.getString(btnTextResource)

            // Each tap goes straight to btnClick, which the subclasses route to their host.
            btnSubmit.setOnClickListener {
                btnClick()
            }
        }
    }

    abstract fun btnClick()
}

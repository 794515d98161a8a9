/*
 * Renders a PIN-recovery warning screen whose description and button label come from string
 * resources chosen by each subclass. A button press sends the subclass's RecoveryType to a
 * listener. The texts and click handler are set in onViewCreated, and clicks reach the listener
 * through btnClick.
 */
package gpm.tnt_premier.handheld.presentationlayer.fragments.profile.recoverypin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import gpm.premier.component.deprecated.fragments.BaseViewBindingFragment
import gpm.tnt_premier.databinding.FragmentRecoveryPinWarningBinding
import gpm.tnt_premier.handheld.presentationlayer.objects.RecoveryType

abstract class RecoveryPinWarningFragment :
    BaseViewBindingFragment<FragmentRecoveryPinWarningBinding>() {

    override fun createViewBinder(inflater: LayoutInflater): FragmentRecoveryPinWarningBinding {
        return FragmentRecoveryPinWarningBinding.inflate(inflater)
    }

    abstract val descriptionResource: Int
    abstract val btnTextResource: Int
    abstract val type: RecoveryType

    /**
     * Read again from the host context on each access; it is null when the fragment is detached or
     * the host does not implement the interface, and then the click is dropped.
     */
    open val listener: RecoveryPinWarningListener?
        get() = (context as? RecoveryPinWarningListener)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = requireBinder()
        binding.descriptionTextView.text = resources.getString(descriptionResource)
        binding.btnSubmit.text = resources.getString(btnTextResource)
        binding.btnSubmit.setOnClickListener { btnClick() }
    }

    open fun btnClick() {
        listener?.onRecoverPinButtonPressed(type)
    }

    interface RecoveryPinWarningListener {
        fun onRecoverPinButtonPressed(type: RecoveryType)
    }
}

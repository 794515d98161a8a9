package valvovia

import gpm.tnt_premier.databinding.DialogPinReuseBinding
import gpm.tnt_premier.handheld.presentationlayer.fragments.profile.pin.SettingsPinReuseDialog
import one.premier.features.pincode.presentation.components.ISettingsPinReuseComponent
import one.premier.handheld.presentationlayer.components.SettingsPinReuseComponent

/**
 * Listener for the PIN reuse dialog in the settings screen.
 * Holds a lazily created value and dismisses the dialog on confirm.
 */
internal class PinReuseListener(
    private val dialog: SettingsPinReuseDialog,
    binding: DialogPinReuseBinding,
) : ISettingsPinReuseComponent.IListener {

    /**
     * Nothing runs until value is first read; lazy then computes once, synchronized, and caches
     * it.
     */
    val bindingLazy = lazy { SettingsPinReuseComponent(binding, dialog.viewModelLazy.value.controller, this) }

    /**
     * Confirming only dismisses the dialog.
     */
    override fun onReusePinConfirmed() {
        dialog.dismiss()
    }

}

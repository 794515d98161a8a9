/*
 * Shows a PIN-reuse dialog whose title depends on a boolean argument, and reports its dismissal to
 * the caller through the fragment result API. newInstance stores the flag in the arguments.
 * onCreateContent inflates the layout and keeps the binding, which onViewCreated then hands to a
 * PinReuseListener whose component is initialized with the view lifecycle owner. Each dismissal
 * sends an empty bundle under REQUEST_KEY, so a listener learns only that the dialog closed, not
 * how.
 */
package gpm.tnt_premier.handheld.presentationlayer.fragments.profile.pin

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import gpm.premier.component.presentationlayer.dialogs.AbstractTransformerDialog
import gpm.tnt_premier.R
import gpm.tnt_premier.databinding.DialogPinReuseBinding
import gpm.tnt_premier.handheld.presentationlayer.models.SettingsPinReuseViewModel
import valvovia.PinReuseListener
import one.premier.handheld.presentationlayer.components.SettingsPinReuseComponent

class SettingsPinReuseDialog : AbstractTransformerDialog() {
    private var binding: DialogPinReuseBinding? = null
    internal val viewModelLazy: Lazy<SettingsPinReuseViewModel> = viewModels()

    override fun onAttach(context: Context) {
        dismissDuplicateInstance()
        super.onAttach(context)
    }

    override fun onCreateContent(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.dialog_pin_reuse, container, false)
        binding = DialogPinReuseBinding.bind(root)
        return root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        setFragmentResult(REQUEST_KEY, bundleOf())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // onCreateContent sets the binding; if it is still null here, the view is left without a
        // listener or a title.
        val binding = binding ?: return

        PinReuseListener(this, binding)
            .bindingLazy
            .value
            .initialize(viewLifecycleOwner)

        val context = context
        // A missing arguments bundle or key falls back to false, which selects the adult title.
        val isKidsPinReusing = arguments?.getBoolean(KIDS_PIN_CREATION) ?: false
        binding.pinReuseTitle?.text = context?.getText(if (isKidsPinReusing) R.string.pin_code_reuse_child_title else R.string.pin_code_reuse_adult_title)
    }

    companion object {
        private const val KIDS_PIN_CREATION = "KIDS_PIN_CREATION"

        const val TAG = "SettingsPinReuseDialog"
        const val REQUEST_KEY = "SettingsPinReuseDialogRequestKey"

        fun newInstance(isKidsPinReusing: Boolean = false) = SettingsPinReuseDialog().apply {
            arguments = bundleOf(KIDS_PIN_CREATION to isKidsPinReusing)
        }
    }
}

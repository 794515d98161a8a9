/*
 * Runs a screen where a PIN is typed to switch to a profile. Typing enables the next button once
 * the PIN view is full, and either the button or the keyboard's done action submits the PIN to
 * AccountViewModel.selectProfile. The callback restores the controls and then either finishes the
 * host activity or shows an error. The profile and protection flag are set through newInstance.
 * The forgot-PIN link hands control to the parent fragment.
 */
package gpm.tnt_premier.handheld.presentationlayer.fragments.profile.pin

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import gpm.tnt_premier.R
import gpm.tnt_premier.databinding.FragmentSetPinBinding
import gpm.tnt_premier.featureBase.ui.BaseViewBindingFragment
import gpm.tnt_premier.featureBase.ui.extensions.argumentDelegate
import gpm.tnt_premier.handheld.presentationlayer.activities.MainActivity
import gpm.tnt_premier.handheld.presentationlayer.models.AccountViewModel
import gpm.tnt_premier.handheld.presentationlayer.navigation.BackButtonListener
import gpm.tnt_premier.handheld.presentationlayer.objects.PinProfileArgs
import gpm.tnt_premier.objects.account.Profile

internal class SetPinFragment : BaseViewBindingFragment<FragmentSetPinBinding>(), BackButtonListener {

    private val viewModel: AccountViewModel by viewModels()

    /**
     * Read and written through argumentDelegate; it is publicly readable, but only this class,
     * including newInstance, can set it.
     */
    var profile: Profile? by argumentDelegate()
        private set

    /**
     * When true, the forgot-PIN link is hidden but still keeps its space in the layout.
     */
    private var shouldProtect: Boolean by argumentDelegate()

    /**
     * Finishes the whole host activity instead of leaving only this fragment, and returns true so
     * the back press counts as handled.
     */
    override fun onBackPressed(): Boolean {
        requireActivity().finish()

        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(requireBinder()) {
            super.onViewCreated(view, savedInstanceState)

            pinView
                .also {
                    it.requestFocus()
                }
                .addTextChangedListener(object : TextWatcher {

                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                        // The button is enabled only when the typed length equals the PIN view's
                        // item count; with four items, three characters leave it disabled.
                        updateButton(s != null && s.length == pinView.itemCount)
                    }

                    override fun afterTextChanged(s: Editable?) = Unit
                })

            pinView.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    enterPinCode(profile)
                }

                // Returning false leaves the done action to the default handling after the submit
                // attempt.
                false
            }

            nextButton.setOnClickListener { enterPinCode(profile) }

            forgotPin
                .also {
                    it.isInvisible = shouldProtect
                    // The click is forwarded only if the parent fragment implements
                    // PinFragmentListener, passing the selected state of this fragment's root
                    // view.
                    it.setOnClickListener {
                        (parentFragment as? PinFragmentListener)?.onForgotPin(view.isSelected)
                    }
                }
        }
    }

    private fun enterPinCode(profile: Profile?) {
        with(requireBinder()) {
            val pin = pinView.text
            // A PIN is submitted only once all four digits are entered
            if (pin != null && pin.length == 4) {
                // The button stays disabled and the progress view shown while the request runs, so
                // the PIN cannot be sent twice; the callback restores both whatever the result.
                updateButton(false)
                requireBinder()
                    .processingView.isVisible = true

                viewModel.selectProfile(profile, pinView.text.toString()) { p, error ->
                    updateButton(true)
                    requireBinder()
                        .processingView.isVisible = false
                    if (p != null) {
                        if (p.isAfterDelete()) {
                            // After a deletion, MainActivity is started in a new task that clears
                            // the activities above it, before this activity finishes.
                            val intent = MainActivity.newInstance(requireContext(), 5)
                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                            startActivity(intent)
                        }
                        requireBinder().pinError.visibility = View.INVISIBLE
                        activity?.finish()
                    } else if (error != null) {
                        when {
                            // A blank message falls back to the network error text, and any other
                            // message is shown as given; if both the profile and the error are
                            // null, only the button and progress view change.
                            error.isBlank() -> {
                                pinError.setText(R.string.text_pin_network_error)
                            }
                            error.isNotBlank() -> {
                                pinError.text = error
                            }
                        }
                        pinError.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    private fun updateButton(isEnable: Boolean) {
        with(requireBinder()) {
            nextButton.isEnabled = isEnable
        }
    }

    override fun createViewBinder(inflater: LayoutInflater) = FragmentSetPinBinding.inflate(inflater)

    interface PinFragmentListener {

        fun onForgotPin(selectProfileIsMain: Boolean)
    }

    companion object {

        /**
         * Copies the profile and protection flag from PinProfileArgs onto the new fragment through
         * their delegated properties.
         */
        fun newInstance(args: PinProfileArgs) = SetPinFragment()
            .also {
                it.profile = args.profile
                it.shouldProtect = args.shouldProtect
            }
    }
}

/*
 * PIN entry screen for one Profile read from the arguments. Depending on REQUEST_ACTION, it either
 * unlocks that profile or sets or changes its PIN. Input goes to ProfilePinPresenter, and its
 * ProfilePinView callbacks drive the loader, the error label and the host's PipFragmentListener.
 * Without a "profile" argument, no listeners are set up and nothing can be submitted.
 */
package gpm.tnt_premier.featureProfile.settings.presentation.pin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import gpm.premier.component.deprecated.fragments.BaseViewBindingFragment
import gpm.tnt_premier.featureProfile.R
import gpm.tnt_premier.featureProfile.databinding.FragmentPinBinding
import gpm.tnt_premier.objects.account.Profile
import javax.inject.Inject

class PinFragment : BaseViewBindingFragment<FragmentPinBinding>(), ProfilePinView {

    companion object {
        const val REQUEST_ACTION = "REQUEST_ACTION"
        const val EDIT_REQUEST = 0
        const val ENTER_REQUEST = 1
    }

    /**
     * Resolved from the host context on first use, so a host that does not implement
     * PipFragmentListener makes this cast throw.
     */
    private val listener: PipFragmentListener by lazy {
        context as PipFragmentListener
    }

    @Inject
    @InjectPresenter
    @get:ProvidePresenter
    lateinit var presenter: ProfilePinPresenter

    private lateinit var profile: Profile

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (arguments?.getSerializable("profile") as? Profile)?.also { profile ->
            this.profile = profile
            presenter.isAfterDelete = profile.isAfterDelete
            requireBinder().pinView.requestFocus()
            requireBinder().pinView.setEnteredListener { entered ->
                requireBinder().nextButton.isEnabled = entered
            }
            requireBinder().pinView.setEnterListener {
                onPinRequest(this.profile)
            }
            requireBinder().nextButton.setOnClickListener {
                onPinRequest(this.profile)
            }
            // The same flag controls the forgot-PIN link: for a protected request it is made
            // invisible but keeps its layout space.
            val isProfileProtected = arguments?.getBoolean("SHOULD_PROTECT_ARG") ?: false
            requireBinder().forgotPin.visibility = if (isProfileProtected) View.INVISIBLE else View.VISIBLE
            requireBinder().forgotPin.setOnClickListener {
                listener.onForgotPin(profile.isMain)
            }
        }
    }

    private fun onPinRequest(profile: Profile) {
        // A missing arguments Bundle drops the request, while a missing key reads as false under
        // Bundle.getBoolean.
        val shouldProtect = arguments?.getBoolean("SHOULD_PROTECT_ARG") ?: return
        // Only a complete four-digit PIN is submitted
        if (requireBinder().pinView.value.length == 4) {
            // Any other REQUEST_ACTION takes the change-PIN path, including a missing key, which
            // reads as 0, the same value as EDIT_REQUEST.
            if (arguments?.getInt(REQUEST_ACTION) == ENTER_REQUEST) {
                presenter.selectProfile(profile, requireBinder().pinView.value)
            } else {
                presenter.changePin(profile.id, shouldProtect, requireBinder().pinView.value)
            }
        }
    }

    /**
     * While loading, the next button is disabled. hideLoader enables it again even if fewer than
     * four digits are entered.
     */
    override fun showLoader() {
        updateButton(false)
        requireBinder().processingView.visibility = View.VISIBLE
    }

    override fun hideLoader() {
        updateButton(true)
        requireBinder().processingView.visibility = View.GONE
    }

    private fun updateButton(isEnabled: Boolean) {
        requireBinder().nextButton.isEnabled = isEnabled
    }

    override fun onPinChanged(isProfileProtected: Boolean) {
        requireBinder().pinError.visibility = View.INVISIBLE
        listener.onPinCodeChanged(isProfileProtected, profile.title)
    }

    /**
     * A null or blank error falls back to the generic network error text.
     */
    override fun onSelectProfileError(error: String?) {
        if (error.isNullOrBlank()) {
            requireBinder().pinError.setText(R.string.text_pin_network_error)
        } else {
            requireBinder().pinError.text = error
        }
        requireBinder().pinError.visibility = View.VISIBLE
    }

    override fun onProfileSelected() {
        requireBinder().pinError.visibility = View.INVISIBLE
        listener.close(true)
    }

    override fun createViewBinder(inflater: LayoutInflater): FragmentPinBinding {
        return FragmentPinBinding.inflate(inflater)
    }

    /**
     * Implemented by the host context. It receives PIN changes with the profile title, forgot-PIN
     * taps with whether the profile is main, and the close signal with a success flag.
     */
    interface PipFragmentListener {
        fun onPinCodeChanged(isProtectedNow: Boolean, profileName: String)
        fun onForgotPin(selectProfileIsMain: Boolean)
        fun close(isSuccess: Boolean)
    }
}

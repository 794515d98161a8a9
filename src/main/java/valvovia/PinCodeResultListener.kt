package valvovia

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import one.premier.handheld.presentationlayer.fragments.profile.ProfileEditFragmentCompose

// every branch refreshes the pin code settings the same way
class PinCodeResultListener(private val fragment: ProfileEditFragmentCompose, branch: Int): FragmentResultListener {
    /**
     * Request key and result bundle are not read. Any result triggers the same refresh.
     */
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        fragment.viewModel.pinCodeEditController.updateSettingsAndActualize()
    }
}

/*
 * Fragment extensions that give mobile implementations of the profile-screen contract: they show
 * the SMS auth dialog or an unavailable-link message dialog in the child fragment manager. Results
 * come back through fragment result listeners keyed by the companion's request keys, and become
 * calls to handleAuthResult or handleUnavailableScreenResult. Deep link parameters travel in the
 * fragment arguments under "DEEPLINK_PARAMS": deeplinkArgs writes them and params reads them.
 * Listeners are bound to viewLifecycleOwner, so they are dropped when the view is destroyed.
 */
package gpm.tnt_premier.handheld.presentationlayer.fragments.deeplinkshelpers

import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import gpm.tnt_premier.deeplink.presentationlayer.IProfileScreenFragment
import gpm.tnt_premier.handheld.businesslayer.objects.SsoFlowName
import gpm.tnt_premier.handheld.presentationlayer.dialogs.SimpleMessageDialog
import gpm.tnt_premier.objects.deeplinks.DeepLinkParams
import gpm.tnt_premier.smsAuthorization.SmsAuthDialogFragment

@Suppress(
    "AnyInterface" // ignore Any inheritance warnings for extensions interfaces
)
interface IProfileScreenFragmentMobile : IProfileScreenFragment {

    fun Fragment.authHandlerMobile() {
        // Auth counts as successful only when the bundle value under the request key is a
        // Result.Success; a missing value gives false. The call is skipped if the receiver does
        // not implement IProfileScreenFragment.
        childFragmentManager.setFragmentResultListener(
            AUTH_REQUEST_KEY,
            viewLifecycleOwner
        ) { requestKey, bundle ->
            (this as? IProfileScreenFragment)?.handleAuthResult(bundle.get(requestKey) is SmsAuthDialogFragment.Result.Success)
        }

        // A second key, "authRequestKey", also triggers handleAuthResult. Unlike the cast above,
        // it calls the handler on this interface directly. Both listeners live on
        // viewLifecycleOwner, so call this only after the view is created.
        childFragmentManager.setFragmentResultListener(
            "authRequestKey",
            viewLifecycleOwner
        ) { requestKey, bundle ->
            this@IProfileScreenFragmentMobile.handleAuthResult(bundle.get(requestKey) is SmsAuthDialogFragment.Result.Success)
        }
    }

    /**
     * Null when there are no arguments or nothing is stored under the key.
     */
    val Fragment.params: DeepLinkParams?
        get() = arguments?.let {
            BundleCompat.getSerializable(it, "DEEPLINK_PARAMS", DeepLinkParams::class.java)
        }

    fun Fragment.launchAuthMobile(ssoFlowName: SsoFlowName? = null) {
        // A null ssoFlowName is passed straight to newInstance.
        SmsAuthDialogFragment.newInstance(ssoFlowName)
            .show(childFragmentManager, "SmsAuthDialogFragment")
    }

    fun Fragment.unavailableLinkResulHandlerMobile() {
        // Key and bundle are ignored: any result posted under UNAVAILABLE_REQUEST_KEY triggers the
        // handler.
        childFragmentManager.setFragmentResultListener(
            UNAVAILABLE_REQUEST_KEY,
            viewLifecycleOwner
        ) { _, _ ->
            this@IProfileScreenFragmentMobile.handleUnavailableScreenResult()
        }
    }

    fun Fragment.unavailableLinkScreenMobile() {
        // The dialog gets UNAVAILABLE_REQUEST_KEY, the same key unavailableLinkResulHandlerMobile
        // listens on.
        SimpleMessageDialog.newInstance(
            requestKey = UNAVAILABLE_REQUEST_KEY
        ).show(
            childFragmentManager,
            "SimpleMessageDialog"
        )
    }

    companion object {
        /**
         * The key must stay identical to the one params reads, or params returns null.
         */
        fun deeplinkArgs(params: DeepLinkParams) = bundleOf("DEEPLINK_PARAMS" to params)
        const val AUTH_REQUEST_KEY = "AUTH_REQUEST_KEY"
        const val UNAVAILABLE_REQUEST_KEY = "UNAVAILABLE_REQUEST_KEY"
    }
}

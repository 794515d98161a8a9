/*
 * Runs the promocode activation screen by wiring an enter component and a success component to
 * controllers held in a view model, then turning their callbacks into dialogs or the next
 * activation step. When the entered code is validated, Holder.onSuccess stores it. A paid code
 * first shows a confirmation dialog, whose "OK" result reaches startPromocodeActivation through a
 * child fragment result listener; an unpaid code goes there directly. startPromocodeActivation
 * sets up the success controller, whose component then reports success, rejection or error back to
 * Holder, which clears the activating flag and shows the outcome. Sign-in and profile-selection
 * results return through activity-result launchers and can re-check the saved promocode.
 */
package gpm.tnt_premier.handheld.presentationlayer.fragments.promocodes

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.addCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import gpm.premier.component.presentationlayer.fragments.AbstractFragment
import gpm.tnt_premier.databinding.FragmentPromocodeActivationBinding
import gpm.tnt_premier.deeplink.presentationlayer.models.ProfileScreenViewModel
import gpm.tnt_premier.feature.analytics.events.PageViewEvent
import gpm.tnt_premier.features.promocodes.domainlayer.entity.LegalInfoModel
import gpm.tnt_premier.features.promocodes.domainlayer.entity.PromocodeEntity
import gpm.tnt_premier.features.promocodes.presentationlayer.components.IPromocodeActivationEnterComponent
import gpm.tnt_premier.features.promocodes.presentationlayer.stores.PromocodeActivationSuccessStore
import gpm.tnt_premier.handheld.businesslayer.objects.SsoFlowName
import gpm.tnt_premier.handheld.presentationlayer.fragments.AbstractBindingFragment
import gpm.tnt_premier.handheld.presentationlayer.fragments.deeplinkshelpers.IProfileScreenFragmentMobile
import gpm.tnt_premier.handheld.presentationlayer.models.PromocodeActivationViewModel
import gpm.tnt_premier.handheld.presentationlayer.navigation.ProfileRouter
import gpm.tnt_premier.objects.deeplinks.DeepLinkParams
import gpm.tnt_premier.objects.subscriptions.BillingInfo
import gpm.tnt_premier.uikit.R
import gpm.tnt_premier.uikit.hideKeyboard
import gpm.tnt_premier.uikit.presentationlayer.widgets.IErrorHandler
import one.premier.handheld.presentationlayer.components.PromocodeActivationEnterComponent
import one.premier.handheld.presentationlayer.components.PromocodeActivationSuccessComponent
import one.premier.uikit.registerForResult
import one.premier.uikit.toast
import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent

class PromocodeActivationFragment :
    AbstractBindingFragment<PromocodeActivationFragment.Holder, FragmentPromocodeActivationBinding>(),
    IProfileScreenFragmentMobile {

    companion object {
        const val TAG = "PromocodeActivationFragment"
        const val PAYMENT_ID = "PAYMENT_METHOD_ID"
        val system = BillingInfo("", "YANDEX", "", "")
        /**
         * Stores both values as Serializable arguments; a null params is replaced by a default
         * PromocodeActivation, so deeplinkParams resolves to non-null for instances built here.
         */
        fun newInstance(
            params: DeepLinkParams? = null,
            system: BillingInfo = Companion.system
        ): PromocodeActivationFragment {
            val args = Bundle().apply {
                putSerializable("BILLING_INFO", system)
                putSerializable(
                    "DEEPLINK_PARAMS",
                    params ?: DeepLinkParams.PromocodeActivation()
                )
            }
            return PromocodeActivationFragment().apply {
                arguments = args
            }
        }
    }

    override val profileScreenViewModel: ProfileScreenViewModel by viewModels()

    override val screen: String = "activatePromocode"
    /**
     * The safe cast yields null when the argument is absent or is another DeepLinkParams subtype;
     * only isAutoPay is read from it below.
     */
    private val deeplinkParams: DeepLinkParams.PromocodeActivation? by lazy {
        arguments?.getSerializable("DEEPLINK_PARAMS") as? DeepLinkParams.PromocodeActivation
    }
    private val activationViewModel: PromocodeActivationViewModel by viewModels()
    /**
     * The qualifier must match the name the handler was registered under in Koin, or injection
     * fails on first access.
     */
    private val errorHandler: IErrorHandler by KoinJavaComponent.getKoin()
        .inject(named("ERROR_HANDLER_WITH_DOWNLOAD_ACTION_TAG"))
    /**
     * Created during construction, so the launcher exists before the fragment reaches STARTED,
     * when registration is no longer allowed.
     */
    private val profileSelectLauncher: ActivityResultLauncher<Intent> =
        registerForResult(::handleProfileRestriction)
    private val profileRouter: ProfileRouter by KoinJavaComponent.getKoin().inject()
    /**
     * Registered as a property initializer for the same reason; any SSO result code is reduced to
     * a boolean in onSuccessMobile's sibling onSsoResult.
     */
    private val startActivityLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ::onSsoResult
    )

    override fun createHolder(view: View): Holder = Holder(view)

    override fun createViewBinder(inflater: LayoutInflater): FragmentPromocodeActivationBinding =
        FragmentPromocodeActivationBinding.inflate(inflater)

    override fun handleAuthResult(isSuccessful: Boolean) {
        super<IProfileScreenFragmentMobile>.handleAuthResult(isSuccessful)
        requireHolder().onUserAuthorized()
    }

    /**
     * Re-submits the saved promocode only when selection succeeded and the screen is available to
     * an authorized main account; with no saved code it returns without checking.
     */
    override fun handleProfileRestriction(isSuccessful: Boolean) {
        super<IProfileScreenFragmentMobile>.handleProfileRestriction(isSuccessful)
        if (isSuccessful && profileScreenViewModel.isScreenAvailable(screen) && profileScreenViewModel.isAuthorized && profileScreenViewModel.isMainAccount) {
            val currentPromocode =
                activationViewModel.enterController.state().value.savedPromocode ?: return
            activationViewModel.enterController.checkPromocode(currentPromocode)
        }
    }

    override fun unavailableLinkScreen() {
        unavailableLinkResulHandlerMobile()
    }

    override fun updateUi() {}

    override fun handleUnavailableScreenResult() {
        // Routes through the dispatcher so registered back callbacks get a chance to handle it
        // first.
        activity?.onBackPressedDispatcher?.onBackPressed()
    }

    override fun launchProfileSelect() {
        val intent = profileRouter.getSelectIntentWithWarning(requireContext())
        profileSelectLauncher.launch(intent)
    }

    override fun launchAuth() {
        launchAuthMobile(SsoFlowName.PROMO_CODE_ACTIVATION)
    }

    override fun onStart() {
        super.onStart()
        PageViewEvent("me/code").send()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Availability is only collected for an authorized user; otherwise the screen starts
        // without that check.
        if (profileScreenViewModel.isAuthorized) {
            collectAvailability()
        }
        // The view lifecycle owner ties the components' collection to the view, so it stops when
        // the view is destroyed rather than the fragment.
        requireHolder().initialize(viewLifecycleOwner)
        requireBinder().toolBar.setNavigationOnClickListener { activity?.onBackPressed() }
        // Registered with enabled set to false, so this callback does not take back presses until
        // something enables it.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, false) {
            activity?.finish()
        }

        // Results from the paid-code dialog: only a bundle containing "OK" proceeds, using the
        // entity stored in onSuccess; if none was stored nothing happens.
        childFragmentManager.setFragmentResultListener(
            "PROMOCODE_ACTIVATION_DIALOG_REQUEST_KEY",
            viewLifecycleOwner
        ) { _, bundle: Bundle ->
            if (bundle.containsKey("OK")) {
                activationViewModel.promocodeEntity?.let { startPromocodeActivation(it) }
            }
        }

        // Finishes the host activity when the sign-in result lacks either the access token or the
        // id token, e.g. a bundle with only an access token.
        childFragmentManager.setFragmentResultListener("authRequestKey", getViewLifecycleOwner()) { requestKey: String, bundle: Bundle ->
            if (requestKey == "authRequestKey") {
                val accessToken = bundle.getString("BUNDLE_ACCESS_KEY")
                val idToken = bundle.getString("BUNDLE_TOKEN_KEY")
                if (accessToken == null || idToken == null) {
                    activity?.finish()
                }
            }
        }

    }

    /**
     * RESULT_OK counts as success; RESULT_CANCELED or any other code is passed as a failed
     * sign-in.
     */
    private fun onSsoResult(result: ActivityResult) {
        handleAuthResult(result.resultCode == Activity.RESULT_OK)
    }

    /**
     * Fills the agreement text with the code's start and finish dates, and the second part with
     * its terms link, which is also kept as the link target.
     */
    private fun createLegalInfoModel(entity: PromocodeEntity): LegalInfoModel =
        LegalInfoModel(
            requireContext().getString(
                R.string.promocode_agreement,
                entity.startAt,
                entity.finishAt
            ),
            requireContext().getString(
                R.string.promocode_agreement_part_2,
                entity.termsLink
            ),
            entity.termsLink
        )

    /**
     * Besides the toast, stopping the process lets the enter component leave its in-progress
     * state.
     */
    private fun showError(message: String) {
        requireContext().toast(message)
        activationViewModel.enterController.stopPromocodeActivationProcess()
    }

    /**
     * Marks activation in progress before configuring the success controller; its component
     * answers through Holder's onSuccessMobile, onPromocodeRejection or onError.
     */
    private fun startPromocodeActivation(entity: PromocodeEntity) {
        activationViewModel.setPromocodeActivating(true)
        activationViewModel.successController.setUp(
            entity.promocode,
            entity.isPaid,
            getString(R.string.promocode_activation_success_title)
        )
    }

    /**
     * Listener for both components, translating their events into view-model updates and dialogs
     * in the enclosing fragment.
     */
    inner class Holder(view: View) : AbstractFragment.Holder(view),
        PromocodeActivationSuccessComponent.IListener, IPromocodeActivationEnterComponent.IListener {

        /**
         * Lazy so it is built on first use in initialize, after the view model exists;
         * fragment-level showError handles its plain error messages.
         */
        private val successComponent: PromocodeActivationSuccessComponent by lazy {
            PromocodeActivationSuccessComponent(
                activationViewModel.successController,
                this,
                this@PromocodeActivationFragment::showError
            )
        }
        private val enterComponent: PromocodeActivationEnterComponent by lazy {
            PromocodeActivationEnterComponent(
                requireBinder(),
                activationViewModel.enterController,
                errorHandler,
                this
            )
        }

        /**
         * Must run once per view before any listener callback, since it is what makes the
         * components start observing their controllers.
         */
        fun initialize(lifecycleOwner: LifecycleOwner) {
            enterComponent.initialize(lifecycleOwner, Lifecycle.State.CREATED)
            successComponent.initialize(lifecycleOwner)
        }

        fun onUserAuthorized() {
            enterComponent.onUserAuthorized()
        }

        /**
         * Clears the activating flag and hands the message back to the enter controller together
         * with the last stored code, or null if no code was stored.
         */
        override fun onError(errorMessage: String) {
            activationViewModel.setPromocodeActivating(false)
            activationViewModel.enterController
                .setUpWithError(
                    errorMessage,
                    activationViewModel.promocodeEntity?.promocode
                )
        }

        /**
         * Keeps the entity in the view model so the dialog result listener and onError can reach
         * it after the dialog closes.
         */
        override fun onSuccess(model: PromocodeEntity) {
            requireView().hideKeyboard()
            activationViewModel.promocodeEntity = model
            if (model.isPaid) {
                val title = getString(R.string.promocode_extra_step_title)
                // Null when the code has no tariff, so the dialog may show no message body.
                val message = model.tariff?.descriptionFull
                val postfix = getString(R.string.promocode_extra_screen_button_text)
                val legal = createLegalInfoModel(model)
                // The last argument is true only when deeplink params exist and request auto-pay;
                // a missing params gives false.
                val dialog = PromocodeActivationDialog.newInstance(
                    PromocodeActivationDialog.DialogInfo(
                        title,
                        message,
                        postfix,
                        legal,
                        PromocodeActivationDialog.DialogInfo.DialogType.Extra,
                        deeplinkParams?.isAutoPay == true
                    )
                )
                dialog.show(
                    childFragmentManager,
                    "PromocodeActivationDialog"
                )
            } else {
                // Unpaid codes need no confirmation and start activation at once.
                startPromocodeActivation(model)
            }
        }

        override fun onSuccessMobile(
            title: String,
            subTitle: String?,
            buttonText: String?
        ) {
            // Resets the enter flow and the activating flag before showing the result, so the
            // screen is idle behind the dialog.
            activationViewModel.enterController.stopPromocodeActivationProcess()
            activationViewModel.setPromocodeActivating(false)
            // Without a server-provided button text, the generic continue label is used.
            val dialog = PromocodeActivationDialog.newInstance(
                PromocodeActivationDialog.DialogInfo(
                    title,
                    subTitle,
                    buttonText ?: getString(R.string.continue_btn_text),
                    null,
                    PromocodeActivationDialog.DialogInfo.DialogType.Success
                )
            )
            dialog.show(
                childFragmentManager,
                "PromocodeActivationDialog"
            )
        }

        /**
         * Each missing server field falls back to a local string, e.g. a null title gives the
         * default activation error title.
         */
        override fun onPromocodeRejection(error: PromocodeActivationSuccessStore.RejectedWithDetailsError) {
            activationViewModel.setPromocodeActivating(false)
            activationViewModel.enterController.stopPromocodeActivationProcess()
            val title = error.title ?: getString(R.string.promocode_activation_error_title)
            val message = error.description ?: getString(R.string.promocode_activation_error_desc)
            val postfix = error.descriptionButton
                ?: getString(R.string.promocode_activation_error_button_text)
            var curError: PromocodeActivationDialog.DialogInfo.DialogType =
                PromocodeActivationDialog.DialogInfo.DialogType.Fail
            // Null or blank redirect keeps the Fail type: "" and " " both stay Fail, while any
            // non-blank URL switches to the redirect type.
            if (error.redirectUrl?.isBlank() == false) {
                curError = PromocodeActivationDialog.DialogInfo.DialogType.RenritecRedirect
            }
            // The redirect URL is passed even when the type stays Fail, so the dialog receives it
            // unchanged.
            val dialog = PromocodeActivationDialog.newInstance(
                PromocodeActivationDialog.DialogInfo(
                    title,
                    message,
                    postfix,
                    null,
                    curError,
                    redirectUrl = error.redirectUrl
                )
            )
            // Uses the same tag as the other two dialogs, so all result dialogs share one
            // identifier in the child fragment manager.
            dialog.show(
                childFragmentManager,
                "PromocodeActivationDialog"
            )
        }
    }
}

package one.premier.handheld.presentationlayer.dialogs.onboarding

import android.content.DialogInterface
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.compose.runtime.Composable
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.google.android.material.bottomsheet.BottomSheetBehavior

import gpm.premier.component.presentationlayer.dialogs.AbstractComposeTransformerDialog
import gpm.premier.component.presentationlayer.navigation.AppNavigationOwner
import gpm.tnt_premier.featureBase.ui.extensions.argumentDelegate
import gpm.tnt_premier.handheld.presentationlayer.navigation.INavigatorMobile
import gpm.tnt_premier.misc.DeviceType
import gpm.tnt_premier.objects.onboardings.config.OnboardingConfigType
import gpm.tnt_premier.objects.onboardings.config.OnboardingDialogViewType
import gpm.tnt_premier.objects.onboardings.config.OnboardingPopupConfig

import kotlin.Lazy

import one.premier.composeatomic.theme.getDefaultPremierColors
import one.premier.features.onboardings.api.presentation.OnboardingActionLinkHandler
import one.premier.features.onboardings.impl.presentation.popup.BaseOnboardingDialog
import one.premier.features.onboardings.impl.presentation.popup.OnboardingDialogAction
import one.premier.features.onboardings.impl.presentation.popup.OnboardingDialogState
import one.premier.features.onboardings.impl.presentation.popup.OnboardingDialogViewModel
import one.premier.features.onboardings.impl.presentation.popup.carousel.OnboardingCarouselDialogContent
import one.premier.features.onboardings.impl.presentation.popup.fullscreen.OnboardingFullscreenDialogContent
import one.premier.features.onboardings.impl.presentation.popup.modal.OnboardingModalDialogCompose
import one.premier.features.onboardings.impl.presentation.popup.toOnboardingPopupInitialState
import one.premier.handheld.presentationlayer.compose.organisms.showcases.ShowcasesClickListener
import one.premier.ui_mobile.theme.PremierTheme

import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent

internal class OnboardingDialogFragment : AbstractComposeTransformerDialog(), BaseOnboardingDialog {

    companion object {

        /**
         * Shows the onboarding dialog for the element of [dialogConfig].
         *
         * Does nothing if a dialog for this element has already been added.
         *
         * @param fragmentManager FragmentManager used for dialog display
         * @param dialogConfig Configuration data for the dialog
         */
        fun show(
            fragmentManager: FragmentManager,
            dialogConfig: OnboardingPopupConfig,
        ) {
            // The tag carries the element id, so each element gets at most one dialog; dismiss
            // builds the same string. For example, element id 7 gives "OnboardingDialogFragment7".
            val fragmentName: String = "OnboardingDialogFragment${dialogConfig.element.id}"
            fragmentManager.run {
                if (findFragmentByTag(fragmentName) != null) return
                val fragment = OnboardingDialogFragment()
                // Set before show() so the config is stored in the arguments and is still there if
                // the fragment is recreated.
                fragment.config = dialogConfig
                fragment.show(this, fragmentName)
            }
        }

        /**
         * Dismisses the onboarding dialog associated with [elementId].
         *
         * @param fragmentManager FragmentManager used to locate the dialog
         * @param elementId Onboarding element identifier
         */
        fun dismiss(
            fragmentManager: FragmentManager,
            elementId: Int,
        ) {
            val fragmentName: String = "OnboardingDialogFragment$elementId"
            // A missing dialog, or a fragment of another type under this tag, makes the call do
            // nothing.
            val fragment = fragmentManager.findFragmentByTag(fragmentName) as? OnboardingDialogFragment
            fragment?.run {
                dismiss()
            }
        }
    }

    /**
     * Lazy-injected handler responsible for dispatching deep link actions
     * from onboarding popup elements.
     */
    private val actionLinkHandler: Lazy<OnboardingActionLinkHandler> =
        KoinJavaComponent.getKoin().inject<OnboardingActionLinkHandler>(named("TAG_DEEPLINK_HANDLER"))

    /**
     * Each value is computed on first access and kept for this fragment instance. Values that read
     * resources must not be used before the fragment is attached.
     */
    private val isTabletDevice: Lazy<Boolean> = lazy { isTablet }

    private val hasFullscreenLayout: Lazy<Boolean> = lazy {
        config.viewType == OnboardingDialogViewType.FULLSCREEN
    }

    private val isLandscapeOrientation: Lazy<Boolean> = lazy {
        val orientation = resources.configuration.orientation
        orientation == Configuration.ORIENTATION_LANDSCAPE
    }

    private val hasCloseButton: Lazy<Boolean> = lazy {
        config.element.hasCrossButton
    }

    /**
     * A tap outside on a tablet counts as cancelling, the same as onCancel.
     */
    override val onTapOustideListener: AbstractComposeTransformerDialog.IComposeDialogListener =
        object : AbstractComposeTransformerDialog.IComposeDialogListener {
            override fun onTapOutsideTablet() {
                viewModel.onCancelDialog()
            }
        }

    /**
     * The dialog is a bottom sheet only on phones, and in landscape only with the modal view type.
     * A phone in landscape with a fullscreen view type gets a regular dialog.
     */
    private val isBottomSheetEnabled: Lazy<Boolean> = lazy {
        !isTabletDevice.value &&
            !(
                isLandscapeOrientation.value &&
                    hasFullscreenLayout.value
                )
    }

    override fun isBottomSheetDialog(): Boolean = isBottomSheetEnabled.value

    /**
     * Fragment argument storing onboarding dialog configuration.
     * Delegated to [argumentDelegate] so it is kept in the fragment arguments.
     */
    override var config: OnboardingPopupConfig by argumentDelegate()

    /**
     * ViewModel holding the dialog state and handling the dialog's lifecycle events.
     */
    override val viewModel: OnboardingDialogViewModel by viewModels()

    @Suppress("NestedBlockDepth")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after super so the dialog window exists. Tablet and landscape dialogs fill the
        // whole window.
        if (isTabletDevice.value || isLandscapeOrientation.value) {
            dialog?.window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT,
            )
        }
        // The state must be initialized before the shown event is reported and events are
        // collected.
        viewModel.initialize(
            config.toOnboardingPopupInitialState(
                device = if (isTablet) DeviceType.TABLET else DeviceType.MOBILE,
            ),
        )
        viewModel.onDialogShown(
            onboardingId = config.onboardingId,
            elementId = config.element.id,
            slug = config.slug,
        )
        collectEvents(this)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        viewModel.onDismiss()
    }

    /**
     * A cancel also leads to onDismiss, so the view model is told about both.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        viewModel.onCancelDialog()
    }

    @Composable
    override fun onCreateContent() {
        // Collection pauses while the lifecycle is below STARTED.
        val state: OnboardingDialogState = viewModel.state().collectAsStateWithLifecycle().value
        PremierTheme {
            state.OnboardingContent()
        }
    }

    /**
     * Actions of the popup content. A content taller than the collapsed bottom sheet only expands
     * the sheet; every other action goes to the view model, and its click is reported.
     */
    private val dismissAction: (OnboardingDialogAction) -> Unit = { action ->
        if (action is OnboardingDialogAction.OnContentPartHidden) {
            bottomDialogBehavior()?.state = BottomSheetBehavior.STATE_EXPANDED
        } else {
            viewModel.obtainEvent(action)
            viewModel.sendButtonClickEvent(config, action)
        }
    }

    /**
     * Opens the showcase items of a content popup through the activity's navigator.
     */
    private val showcasesClickListener: Lazy<ShowcasesClickListener> = lazy {
        val navigator = (activity as? AppNavigationOwner<*>)?.appNavigator
        ShowcasesClickListener(requireContext(), navigator as INavigatorMobile)
    }

    /**
     * Draws the popup by its kind: the content popup with its showcases, the carousel popup, the
     * fullscreen popup (always on tablets) and, otherwise, the modal popup in the bottom sheet.
     */
    @Composable
    private fun OnboardingDialogState.OnboardingContent() {
        when {
            this@OnboardingDialogFragment.config.type == OnboardingConfigType.POPUP_CONTENT ->
                one.premier.composeatomic.theme.PremierTheme(getDefaultPremierColors()) {
                    OnboardingFullscreenDialogResourceContent(
                        this,
                        dismissAction,
                        viewModel.getShowcasesController(),
                        showcasesClickListener.value::onClick,
                    )
                }
            this@OnboardingDialogFragment.config.type == OnboardingConfigType.POPUP_CAROUSEL ->
                OnboardingCarouselDialogContent(this, dismissAction)
            isTabletDevice.value || hasFullscreenLayout.value ->
                OnboardingFullscreenDialogContent(this, dismissAction)
            else -> OnboardingModalDialogCompose(this, dismissAction)
        }
    }

    override fun openDeepLink(url: String) {
        // Throws if the fragment is no longer attached to an activity.
        actionLinkHandler.value.invoke(requireActivity(), url)
    }
}

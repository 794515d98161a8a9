/*
 * Shows a bottom sheet that hosts SelectFromListPage for one film, built from the title, id and
 * type kept in its arguments. The page's callbacks post a fragment result under REQUEST_KEY to the
 * parent fragment manager and then dismiss the sheet. When the sheet is shown, a one-shot pre-draw
 * listener writes the content view's top into anchorTop. The Compose content collects that flow
 * and passes it to the page. If the host activity handles onboarding tooltips, its current tooltip
 * is removed and pending ones are queued when the dialog is created, and tooltips are set up again
 * when it is destroyed.
 */
package one.premier.handheld.presentationlayer.dialogs

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.core.view.OneShotPreDrawListener
import androidx.fragment.app.activityViewModels
import com.google.android.material.bottomsheet.BottomSheetDialog
import gpm.premier.component.presentationlayer.dialogs.AbstractTransformerDialog
import gpm.tnt_premier.handheld.businesslayer.objects.SsoFlowName
import kotlinx.coroutines.flow.MutableStateFlow
import one.premier.features.onboardings.api.presentation.popup.tooltip.OnboardingTooltipViewDelegate
import one.premier.features.onboardings.api.presentation.popup.tooltip.OnboardingsTooltipContentOverlay
import one.premier.features.onboardings.impl.presentation.popup.tooltip.OnboardingsTooltipContentOverlayImpl
import one.premier.features.userreactions.presentationlayer.models.UserReactionsViewModel
import one.premier.handheld.presentationlayer.compose.pages.SelectFromListPage

class SelectFromListDialog :
    AbstractTransformerDialog(),
    OnboardingsTooltipContentOverlay by OnboardingsTooltipContentOverlayImpl() {

    /**
     * Scoped to the activity, so this reaction state is shared with other screens and outlives the
     * dialog.
     */
    private val userReactionsViewModel by activityViewModels<UserReactionsViewModel>()
    /**
     * Stays 0 until the sheet is first laid out, then holds the content view's top position in
     * pixels.
     */
    internal val anchorTop = MutableStateFlow(0)

    companion object {
        // A result bundle holds either this flag set to true, or SHOW_AUTH_TAG together with
        // SSO_FLOW_NAME, never both.
        const val IS_SHOW_USER_RATE_SCREEN = "IS_SHOW_USER_RATE_SCREEN"

        const val SHOW_AUTH_TAG = "SHOW_AUTH_TAG"
        const val SSO_FLOW_NAME = "ssoFlowName"
        const val TAG = "SelectFromListDialog"

        const val REQUEST_KEY = "SelectFromListDialogRequestKey"

        // filmId and filmType may be null and are stored as null arguments.
        fun newInstance(
            title: String,
            filmId: String?,
            filmType: String?,
        ): SelectFromListDialog {
            val dialog = SelectFromListDialog()
            dialog.arguments = Bundle().apply {
                putString("TITLE_ARG", title)
                putString("FILM_ID_ARG", filmId)
                putString("FILM_TYPE_ARG", filmType)
            }
            return dialog
        }
    }

    /**
     * Sends the SsoFlowName as its enum name string, so the receiver must convert it back. The
     * result is posted before dismissing.
     */
    internal fun onShowAuth(tag: String, ssoFlowName: SsoFlowName) {
        parentFragmentManager.setFragmentResult(
            REQUEST_KEY,
            bundleOf(SHOW_AUTH_TAG to tag, SSO_FLOW_NAME to ssoFlowName.name)
        )
        dismiss()
    }

    internal fun onShowUseRateScreen() {
        parentFragmentManager.setFragmentResult(
            REQUEST_KEY,
            bundleOf(IS_SHOW_USER_RATE_SCREEN to true)
        )
        dismiss()
    }

    override fun onCreateContent(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val context = requireContext()
        return ComposeView(context).apply {
            setContent {
                // Reading the flow as state recomposes the page whenever the pre-draw runnable
                // updates the top.
                val top by anchorTop.collectAsState()
                SelectFromListPage(
                    isTabletMode = isTablet,
                    anchorTop = top,
                    title = arguments?.getString("TITLE_ARG").orEmpty(),
                    filmId = arguments?.getString("FILM_ID_ARG"),
                    filmType = arguments?.getString("FILM_TYPE_ARG"),
                    userReactionsViewModel = userReactionsViewModel,
                    onShowAuth = ::onShowAuth,
                    onShowUseRateScreen = ::onShowUseRateScreen,
                ).Create()
            }
        }
    }

    /**
     * Tooltip handling runs only when the host activity implements OnboardingTooltipViewDelegate.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        (activity as? OnboardingTooltipViewDelegate)?.let { delegate ->
            activity?.let {
                delegate.destroyOnboardingTooltip(it)
                delegate.showPendingTooltipsWhenPositioned("scoring_button", it, this)
            }
        }

        return BottomSheetDialog(requireContext(), theme).apply {
            // Runs after the sheet is shown, when its container and window content views can be
            // looked up.
            setOnShowListener { dialogInterface ->
                val bottomSheetDialog = dialogInterface as BottomSheetDialog?
                bottomSheetDialog?.let { dialog ->
                    val container = dialog.findViewById<View>(gpm.tnt_premier.R.id.container)
                    val content = dialog.window?.findViewById<View>(Window.ID_ANDROID_CONTENT)
                    // If either view is missing, no listener is added and anchorTop keeps its
                    // value of 0.
                    if (container != null && content != null) {
                        // publishes the top of the content view once the sheet is laid out
                        OneShotPreDrawListener.add(
                            container,
                            SelectFromListDialogPreDrawRunnable(container, this@SelectFromListDialog, content)
                        )
                    }
                }
            }
        }
    }

    /**
     * Hands tooltip handling back to the activity before the fragment is torn down.
     */
    override fun onDestroy() {
        (activity as? OnboardingTooltipViewDelegate)?.let { delegate ->
            activity?.let(delegate::initOnboardingTooltip)
        }

        super.onDestroy()
    }
}

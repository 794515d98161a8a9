/*
 * Shows a full-screen Compose dialog for a new-product offer. It renders the view model's state
 * and forwards user actions to it. One-off view model events are collected while the view exists.
 * They either publish a cancel-subscription fragment result to the parent manager, open the
 * content screen for a catalog item, or show a failure dialog, and the first and last also dismiss
 * this dialog.
 */
package one.premier.handheld.presentationlayer.dialogs.specialoffer

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import gpm.tnt_premier.handheld.presentationlayer.activities.ContentActivity
import gpm.tnt_premier.objects.CatalogItem
import gpm.tnt_premier.objects.FilmInitData
import kotlinx.coroutines.launch
import one.premier.base.composekit.presentationlayer.AbstractComposeDialogFragment
import one.premier.features.specialoffer.presentation.items.NewProductOfferAction
import one.premier.features.specialoffer.presentation.items.NewProductOfferDialog
import one.premier.handheld.presentationlayer.models.specialoffer.NewProductOfferViewModel

class NewProductOfferFragment : AbstractComposeDialogFragment() {

    /**
     * The view model is created on the first read of value, whether that happens in Content or in
     * onViewCreated.
     */
    private val viewModelDelegate: Lazy<NewProductOfferViewModel> = viewModels()
    /**
     * Kept as one lambda instance so every recomposition passes the same handler to the dialog.
     */
    private val actionHandler: (NewProductOfferAction) -> Unit = { viewModelDelegate.value.obtainEvent(it) }

    @Composable
    override fun Content(savedInstanceState: Bundle?) {
        // Recomposes the dialog each time the view model's state flow emits.
        val state by viewModelDelegate.value.state().collectAsState()
        NewProductOfferDialog(state, actionHandler)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reacts to one-off events coming from the view model
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs in the view lifecycle scope, so it is cancelled when the view is
            // destroyed.
            viewModelDelegate.value.events.collect { event ->
                when (event) {
                    is NewProductOfferViewModel.Event.CancelSubscription -> cancelSubscription()
                    is NewProductOfferViewModel.Event.OpenContent -> openContent(event.item)
                    is NewProductOfferViewModel.Event.ShowError -> showErrorDialog()
                }
            }
        }
        viewModelDelegate.value.init()
        // Stretches the dialog window to full screen with a transparent background, so only the
        // Compose content is visible.
        val window = dialog?.window
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        window?.setBackgroundDrawableResource(android.R.color.transparent)
    }

    private fun cancelSubscription() {
        // The empty bundle carries no data, and the parent reacts to the result key alone.
        parentFragmentManager.setFragmentResult(RESULT_CANCEL_SUBSCRIPTION, bundleOf())
        viewLifecycleOwner.lifecycleScope.launch {
            dismiss()
        }
    }

    private fun openContent(item: CatalogItem) {
        val context = requireContext()
        val data = FilmInitData.create(item, "")
        val intent = ContentActivity.newIntent(context, data)
        // Reuses a ContentActivity already on top of the task instead of stacking a duplicate.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        context.startActivity(intent)
    }

    private fun show(manager: FragmentManager) {
        // Prevents a second dialog from being added under the same tag.
        if (manager.findFragmentByTag("NewProductOffer") == null) {
            show(manager, "NewProductOffer")
        }
    }

    private fun showErrorDialog() {
        FailDialogFragment.show(parentFragmentManager)
        viewLifecycleOwner.lifecycleScope.launch {
            dismiss()
        }
    }

    companion object {

        /**
         * If a fragment is already registered under the tag, it is reused and its private show
         * does nothing. Otherwise a new fragment is created and shown.
         */
        fun show(fragmentManager: FragmentManager) {
            val tag = "NewProductOffer"
            val fragment = fragmentManager.findFragmentByTag(tag) as? NewProductOfferFragment ?: NewProductOfferFragment()
            fragment.show(fragmentManager)
        }

        const val RESULT_CANCEL_SUBSCRIPTION = "RESULT_CANCEL_SUBSCRIPTION"
    }

    override fun isChildDialog(): Boolean = false
}

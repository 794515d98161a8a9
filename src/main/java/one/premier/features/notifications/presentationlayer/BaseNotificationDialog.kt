/*
 * Shows a notification dialog whose content NotificationViewModel loads for the
 * NotificationDialogType stored in the arguments under TYPE, and reports outcomes to the parent
 * fragment manager under REQUEST_KEY. Subclasses supply the views, the button layouts and the TV
 * flag. onViewCreated wires the close control, collects the notification data into the title,
 * description, icon and action buttons, and logs a show event for subscription cancellation.
 * Endpoint buttons run a request through the view model. The other buttons report Canceled and
 * dismiss.
 */
package one.premier.features.notifications.presentationlayer

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope

import gpm.premier.component.presnetationlayer.Fail
import gpm.premier.component.presnetationlayer.Pending
import gpm.premier.component.presnetationlayer.Success
import gpm.premier.component.presnetationlayer.dialogs.AbstractTransformerDialog
import gpm.tnt_premier.feature.analytics.events.purchase.PurchaseButtonClickCancelSubscription
import gpm.tnt_premier.feature.analytics.events.purchase.PurchaseDialogShowCancelSubscriptionEvent

import java.io.Serializable

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

import one.premier.features.notifications.businesslayer.Action
import one.premier.features.notifications.businesslayer.ActionType
import one.premier.features.notifications.businesslayer.NotificationDialogType
import one.premier.imageloader.IImageLoaderProvider
import one.premier.imageloader.ImageLoader
import one.premier.imageloader.SimpleImageLoaderProvider

abstract class BaseNotificationDialog : AbstractTransformerDialog(), IImageLoaderProvider {

    /**
     * REQUEST_KEY serves as both the fragment result request key and the bundle key that holds the
     * Result.
     */
    companion object {
        const val REQUEST_KEY = "NOTIFICATION_REQUEST"
        const val TYPE = "TYPE"
    }

    /**
     * Serializable so a Result can be put into a Bundle through bundleOf.
     */
    sealed class Result : Serializable {
        object Success : Result()
        object Canceled : Result()
        object Fail : Result()
    }

    private val imageLoaderProvider = SimpleImageLoaderProvider

    override fun loader(): ImageLoader = imageLoaderProvider.loader()

    override fun getDialogStyle(): Int = STYLE_NO_TITLE

    private val viewModel by viewModels<NotificationViewModel>()

    /**
     * Resolved on first use in onViewCreated. It throws if the arguments are missing, or if TYPE
     * is absent or is not a NotificationDialogType.
     */
    private val type by lazy {
        requireNotNull(requireArguments().getSerializable(TYPE) as? NotificationDialogType)
    }

    /**
     * The close, title, description and button container views are accessed with safe calls, so a
     * layout may omit them.
     */
    protected abstract fun getClose(): ImageView?
    protected abstract fun getTitle(): TextView?
    protected abstract fun getDescription(): TextView?
    protected abstract fun getIcon(): ImageView?
    protected abstract fun getButtons(): ViewGroup?

    protected abstract fun getButtonLayout(type: ActionType?): Int

    protected abstract fun isTv(): Boolean

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Visible only on tablets. A tap reports Canceled before dismissing.
        getClose()?.apply {
            visibility = if (isTablet()) View.VISIBLE else View.GONE
        }
        getClose()?.setOnClickListener {
            sendResult(Result.Canceled)
            dismiss()
        }

        // Collection is bound to the view lifecycle, and collectLatest drops handling of an older
        // emission when a newer one arrives. Pending and Fail leave the views unchanged.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.getNotificationData(type).collectLatest { value ->
                when (value) {
                    is Pending -> {
                    }

                    is Success -> {
                        val data = value.result
                        getTitle()?.text = data.title
                        getDescription()?.text = data.description
                        loader().loadImage(getIcon(), data.imageUri)
                        setupButtons(data.actions)
                    }

                    is Fail -> {
                    }
                }
            }
        }

        // Sent on every view creation for the cancel-subscription type. Other types log nothing.
        when (type) {
            is NotificationDialogType.CancelSubscription -> {
                PurchaseDialogShowCancelSubscriptionEvent().send()
            }
        }
    }

    /**
     * Only Endpoint and Popup actions create buttons, added in list order. All other types,
     * including null, are skipped.
     */
    private fun setupButtons(list: List<Action>) {
        list.forEach { action ->
            when (action.type) {
                ActionType.CancelButton -> {
                }

                ActionType.Endpoint -> {
                    addActionButton(action)
                }

                ActionType.ExternalLink,
                ActionType.InternalLink -> {
                }

                ActionType.Popup -> {
                    addActionButton(action)
                }

                ActionType.Unknown,
                null -> {
                }
            }
        }
    }

    private fun addActionButton(action: Action) {
        val layout = getButtonLayout(action.type)
        // Inflated with attachToRoot false so the view can be cast and configured before addView
        // at the end.
        val button = layoutInflater.inflate(layout, getButtons(), false) as Button
        button.text = action.buttonTitle
        if (action.type == ActionType.Endpoint) {
            button.setOnClickListener {
                when (type) {
                    is NotificationDialogType.CancelSubscription -> {
                        PurchaseButtonClickCancelSubscription("otmenit_podpisku", isTv()).send()
                        // Each click starts a new collection in the view lifecycle scope. The
                        // button is disabled while Pending and re-enabled on Fail. Success leaves
                        // it disabled and the dialog open.
                        viewModel.makeRequest(type).onEach { value ->
                            when (value) {
                                is Pending -> {
                                    button.isEnabled = false
                                }

                                is Success -> {
                                }

                                is Fail -> {
                                    button.isEnabled = true
                                }
                            }
                        }.launchIn(viewLifecycleOwner.lifecycleScope)
                    }
                }
            }
        } else {
            // Any non-Endpoint button reports Canceled, logs its own click label for
            // cancel-subscription, then dismisses.
            button.setOnClickListener {
                sendResult(Result.Canceled)
                when (type) {
                    is NotificationDialogType.CancelSubscription -> {
                        PurchaseButtonClickCancelSubscription("ne_otmenyat", isTv()).send()
                    }
                }
                dismiss()
            }
        }

        getButtons()?.addView(button)
    }

    /**
     * The result reaches a listener registered on the parent fragment manager for REQUEST_KEY.
     */
    private fun sendResult(result: Result) {
        parentFragmentManager.setFragmentResult(REQUEST_KEY, bundleOf(REQUEST_KEY to result))
    }
}

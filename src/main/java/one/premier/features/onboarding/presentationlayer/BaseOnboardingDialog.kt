/*
 * Base dialog that shows one onboarding config element passed in fragment arguments and reports
 * the user's choice to a listener. Subclasses supply the views and must replace onCreateContent.
 * onViewCreated fills the texts, binds the accept, decline and checkbox actions, optionally starts
 * an auto-dismiss timer and loads the image. Button clicks go through onItemClick, which sets
 * dismissByButton so that onDismiss skips its own report. Every other close is reported by
 * onDismiss, either as a timeout or as a press of the cross-button action.
 */
package one.premier.features.onboarding.presentationlayer

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.core.net.toUri
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import gpm.premier.component.presnetationlayer.dialogs.AbstractTransformerDialog
import gpm.tnt_premier.feature.analytics.events.promo.PromoButtonClickEvent
import gpm.tnt_premier.feature.analytics.events.promo.PromoPopupShowEvent
import gpm.tnt_premier.objects.onboarding.OnboardingAction
import gpm.tnt_premier.objects.onboarding.OnboardingClickElementAction
import gpm.tnt_premier.objects.onboarding.OnboardingConfigElement
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import one.premier.features.onboarding.datalayer.objects.OnboardingType
import one.premier.imageloader.IImageLoaderProvider
import one.premier.imageloader.ImageLoader
import one.premier.imageloader.SimpleImageLoaderProvider

abstract class BaseOnboardingDialog : AbstractTransformerDialog(), IImageLoaderProvider {
    protected companion object {
        const val TIMEOUT_DURATION = "TIMEOUT_DURATION"
        const val ONBOARD_ID = "ONBOARD_ID"
        const val ONBOARD_TITLE = "ONBOARD_TITLE"
        const val ELEMENT = "CONFIG_ELEMENT"
        const val FORCE_SHOW_IMAGE = "FORCE_SHOW_IMAGE"
        /**
         * Action type values from the config, compared in buildClickActions, onDismiss and
         * onViewCreated.
         */
        const val CHECK_BOX_ACTION_TYPE = "checkBox"
        const val CROSS_BUTTON_HIDE_ACTION_TYPE = "crossButtonHidden"
        /**
         * Button indices that pick the action for the accept (1) and decline (2) buttons.
         */
        const val BUTTON_INDEX_FIRST = 1
        const val BUTTON_INDEX_SECOND = 2
    }

    override fun loader(): ImageLoader = imageLoaderProvider.loader()

    override val dialogStyle: Int
        get() = 1
    private val imageLoaderProvider = SimpleImageLoaderProvider
    private val dialogListenerLazy = lazy {
        // Prefers a listener on the parent fragment and falls back to the activity; when neither
        // implements it, every callback is skipped.
        parentFragment as? IOnboardingDialogListener ?: activity as? IOnboardingDialogListener
    }
    /**
     * A missing bundle or key both give id 0.
     */
    private val onboardingIdLazy = lazy { arguments?.getInt(ONBOARD_ID, 0) ?: 0 }
    private val onboardingTitleLazy = lazy { arguments?.getString(ONBOARD_TITLE) }
    /**
     * Null only when there are no arguments; with arguments but no key, getBoolean returns false.
     */
    private val forceShowImageLazy = lazy { arguments?.getBoolean(FORCE_SHOW_IMAGE) }
    private val configElementLazy =
        lazy { arguments?.getParcelable<OnboardingConfigElement>(ELEMENT) }
    private val configElement: OnboardingConfigElement? by configElementLazy
    protected val onboardingDialogListener: IOnboardingDialogListener? by dialogListenerLazy
    protected val onboardingId: Int by onboardingIdLazy
    protected val onboardingTitle: String? by onboardingTitleLazy
    protected val isForceShowImage: Boolean? by forceShowImageLazy

    /**
     * Any view may be null; each use below is null-safe, so a subclass layout can omit it.
     */
    protected abstract val title: TextView?
    protected abstract val text: TextView?
    protected abstract val accept: Button?
    protected abstract val decline: Button?
    protected abstract val checkBox: CheckBox?
    protected abstract val image: ImageView?
    protected abstract val close: ImageButton?

    override fun onCreateContent(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Always throws, so a subclass must override this or build its view in onCreateView
        // without calling super.
        throw Exception("Need override onCreateContent or override onCreateView without super method")
    }

    /**
     * Set after the first button click is reported; it blocks a second click report and makes
     * onDismiss return early.
     */
    protected var dismissByButton = false
    /**
     * Set by the timer just before dismiss, so onDismiss reports no element id and no pressed
     * action.
     */
    protected var dismissByTimeout = false

    /**
     * Adds one entry per configured action: checkbox actions carry the checkbox's checked state,
     * and the others are true when their buttonIndex equals the pressed action's. Example: actions
     * [button 1, button 2, checkBox] with button 2 pressed and the box unchecked give (1,false),
     * (2,true), (checkbox index,false).
     */
    private fun buildClickActions(action: OnboardingAction?): ArrayList<OnboardingClickElementAction>? {
        val list = arrayListOf<OnboardingClickElementAction>()
        configElement?.actions?.forEach { entity ->
            if (entity.type == CHECK_BOX_ACTION_TYPE) {
                list += OnboardingClickElementAction(
                    entity.buttonIndex,
                    checkBox?.isChecked == true
                )
            } else {
                list += OnboardingClickElementAction(
                    entity.buttonIndex,
                    action?.buttonIndex == entity.buttonIndex
                )
            }
        }
        // An element without actions yields null, not an empty list.
        return if (list.isEmpty()) null else list
    }

    protected fun onItemClick(
        onboardingId: Int,
        elementId: Int?,
        actions: List<OnboardingClickElementAction>?,
        callback: () -> Unit = { },
    ) {
        // Only the first click reaches the listener; later clicks still run their callback.
        if (!dismissByButton) {
            onboardingDialogListener?.onOnboardingItemClicked(onboardingId, elementId, actions)
        }
        dismissByButton = true
        callback()
    }

    protected fun onItemDismiss(
        onboardingId: Int,
        elementId: Int?,
        actions: List<OnboardingClickElementAction>?,
    ) {
        onboardingDialogListener?.onOnboardingDismiss(onboardingId, elementId, actions)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (dismissByButton) {
            return //это значит, что диалог закрыли по нажатию кнопки и запрос на закрытие скорее всего уже в пути
        }
        // A close that came neither from a button nor from the timer is reported as if the
        // cross-button action had been pressed.
        val crossButtonAction =
            configElement?.actions?.firstOrNull { it.type == CROSS_BUTTON_HIDE_ACTION_TYPE }
        onItemDismiss(
            onboardingId,
            if (dismissByTimeout) null else configElement?.uiElementId,
            buildClickActions(if (!dismissByTimeout) crossButtonAction else null)
        )
    }

    override fun onResume() {
        super.onResume()
        // Sent on every resume, so returning to the dialog sends it again; a missing title is sent
        // as an empty string.
        PromoPopupShowEvent(onboardingTitle ?: "", onboardingId).send()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Null without arguments and 0 for a missing key; both leave the timer off.
        val timeoutDuration = arguments?.getLong(TIMEOUT_DURATION)
        if (timeoutDuration != 0L && timeoutDuration != null) {
            // Scoped to the view lifecycle, so the pending delay is cancelled if the view is
            // destroyed first; the value is in milliseconds.
            viewLifecycleOwner.lifecycleScope.launch {
                delay(timeoutDuration)
                dismissByTimeout = true
                dismiss()
            }
        }

        title?.text = configElement?.title
        text?.text = configElement?.text

        // Cross-button actions are excluded, so they never become the accept or decline button
        // even when they carry index 1 or 2.
        val acceptAction =
            configElement?.actions?.firstOrNull { it.buttonIndex == BUTTON_INDEX_FIRST && it.type != CROSS_BUTTON_HIDE_ACTION_TYPE }
        val declineAction =
            configElement?.actions?.firstOrNull { it.buttonIndex == BUTTON_INDEX_SECOND && it.type != CROSS_BUTTON_HIDE_ACTION_TYPE }
        val checkBoxAction =
            configElement?.actions?.firstOrNull { it.type == CHECK_BOX_ACTION_TYPE }

        accept?.apply {
            // A button is hidden when no action maps to it.
            isVisible = acceptAction != null
            text = acceptAction?.goToSiteButtonTitle
            setOnClickListener {
                PromoButtonClickEvent(
                    onboardingTitle ?: "",
                    this.text.toString(),
                    acceptAction?.buttonIndex,
                    acceptAction?.type,
                    onboardingId
                ).send()
                // The link is read before the callback; the callback dismisses first and then
                // opens the link when present.
                val link = acceptAction?.goToSiteButtonURL
                onItemClick(
                    onboardingId,
                    configElement?.uiElementId,
                    buildClickActions(acceptAction)
                ) {
                    dismiss()
                    if (link != null) {
                        nextScreenDispatcher.openUri(link.toUri())
                    }
                }
            }
        }

        decline?.apply {
            isVisible = declineAction != null
            text = declineAction?.goToSiteButtonTitle
            setOnClickListener {
                PromoButtonClickEvent(
                    onboardingTitle ?: "",
                    this.text.toString(),
                    declineAction?.buttonIndex,
                    declineAction?.type,
                    onboardingId
                ).send()
                onItemClick(onboardingId, configElement?.uiElementId, buildClickActions(declineAction)) {
                    dismiss()
                }
            }
        }

        checkBox?.apply {
            isVisible = checkBoxAction != null
            text = checkBoxAction?.goToSiteButtonTitle
            // Replaces any earlier listener with one that does nothing; buildClickActions reads
            // the checked state when a report is built.
            setOnCheckedChangeListener { _, _ -> }
        }

        // Only on tablets is the close button wired to dismiss here.
        if (isTablet()) {
            close?.setOnClickListener { dismiss() }
        }

        // Loads the image unless this is the kids onboarding on a non-tablet without forcing.
        // Example: kids title, isForceShowImage false, phone gives no image; the same on a tablet
        // loads it.
        if (onboardingTitle != OnboardingType.KIDS.title || isForceShowImage == true || isTablet()) {
            loader().loadImage(image, configElement?.picture)
        }
    }
}

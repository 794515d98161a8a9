/*
 * Runs a payment dialog whose pages sit in one ViewFlipper: progress, error, plain success and
 * united-subscription success, switched through the Holder. handleSbpPayment first tries the
 * payment deeplink through sbpLauncher and falls back to the confirmation URL through urlLauncher.
 * When either launched activity returns, the subclass-supplied timer starts, and onFinishTimer
 * turns its expiry into the error page. The backPressedEnabled flag is shared state:
 * setOnBackPressedEnabled sets it along with the dialog's cancelability, and onDismiss reads it to
 * decide between finishing the host activity and showing a toast. Both launchers are created in
 * onCreate, so payment calls must come after it.
 */
package one.premier.features.billing.yoocassa.presentationlayer.fragments

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import android.widget.ViewFlipper
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatImageView
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.google.android.material.imageview.ShapeableImageView
import gpm.premier.component.presnetationlayer.fragments.AbstractDialogFragment
import gpm.tnt_premier.feature.analytics.events.purchase.PurchaseRejectedSubscriptionPurchaseEvent
import gpm.tnt_premier.uikit.presentationlayer.widgets.PremierButton
import one.premier.base.date.PremierDate
import one.premier.base.date.getDateString
import one.premier.features.billing.businesslayer.models.UnitedSubscription
import one.premier.features.billing.presentationlayer.flux.Timer
import one.premier.features.billing.yoocassa.R
import one.premier.imageloader.IImageLoaderProvider
import one.premier.imageloader.ImageLoader
import one.premier.imageloader.SimpleImageLoaderProvider
import one.premier.uikit.presentationlayer.animation.DotsProgressIndicator

/**
 * Base dialog for yoocassa billing screens; subclasses supply the Holder, the timer and the tablet
 * check.
 */
abstract class AbstractYoocassaDialogFragment<HOLDER : AbstractYoocassaDialogFragment.Holder> :
    AbstractDialogFragment<HOLDER>(R.layout.fragment_billing_yoocassa_mobile),
    IImageLoaderProvider {

    /**
     * Both stay null until onCreate registers them; the safe calls turn a launch before
     * registration into a no-op.
     */
    private var sbpLauncher: ActivityResultLauncher<Intent>? = null
    private var urlLauncher: ActivityResultLauncher<Intent>? = null

    private var productIdIntent: Intent? = null

    /**
     * Starts true so the dialog can be closed until a subclass blocks it during payment.
     */
    private var backPressedEnabled: Boolean = true

    protected val onBackPressedEnabled: Boolean
        get() = backPressedEnabled

    private val imageLoaderProvider = SimpleImageLoaderProvider

    /**
     * Holds the flipper pages and the logic that switches them; subclasses supply the navigation
     * callbacks and the tablet check.
     */
    abstract class Holder(view: View) : AbstractDialogFragment.Holder(view), IImageLoaderProvider {

        private val imageLoaderProvider = SimpleImageLoaderProvider
        val viewFlipper: ViewFlipper by lazy { view.findViewById(R.id.view_flipper) }
        /**
         * Each view is looked up on first use through Lazy.value, after the view hierarchy exists.
         */
        private val buttonsLayout = lazy { viewFlipper.findViewById<ConstraintLayout>(R.id.buttons_layout) }
        private val composeView = lazy { viewFlipper.findViewById<ComposeView>(R.id.progress_bar) }
        private val closeButton = lazy { view.findViewById<ImageButton>(R.id.cancel_btn) }
        private val progressTitle = lazy { viewFlipper.findViewById<TextView>(R.id.progress_title) }
        private val progressCaption = lazy { viewFlipper.findViewById<TextView>(R.id.progress_caption) }
        private val unitedLayout = lazy { viewFlipper.findViewById<LinearLayout>(R.id.united_layout) }
        /**
         * The united and expired pages reuse the ids caption, image and success_btn, so each
         * lookup is scoped to its own container to get the right view.
         */
        private val unitedCaption = lazy { unitedLayout.value.findViewById<TextView>(R.id.caption) }
        private val unitedImage = lazy { unitedLayout.value.findViewById<ShapeableImageView>(R.id.image) }
        private val unitedSuccessButton = lazy { unitedLayout.value.findViewById<PremierButton>(R.id.success_btn) }
        private val expiredLayout = lazy { viewFlipper.findViewById<ConstraintLayout>(R.id.expired_layout) }
        private val expiredCaption = lazy { expiredLayout.value.findViewById<TextView>(R.id.caption) }
        private val expiredSuccessButton = lazy { expiredLayout.value.findViewById<PremierButton>(R.id.success_btn) }

        /**
         * Wires retry, exit and close to the abstract callbacks; call it before the user can press
         * these buttons.
         */
        open fun bindViews() {

            val retryBtn = buttonsLayout.value.findViewById<PremierButton>(R.id.retry_btn)
            val exitBtn = buttonsLayout.value.findViewById<PremierButton>(R.id.exit_btn)

            retryBtn.setOnClickListener { reloadTask() }
            exitBtn.setOnClickListener { finish() }
            closeButton.value.setOnClickListener { dismiss() }
        }

        abstract fun finish()

        abstract fun reloadTask()

        abstract fun dismiss()

        abstract fun isTablet(): Boolean

        /**
         * Returns early when the page is already shown, so close-button visibility is only
         * recomputed on a real change. The close button shows only on tablets and off page 0:
         * tablet on page 1 gives visible, a phone on any page gives hidden.
         */
        private fun setDisplayedPage(page: Int) {
            if (viewFlipper.displayedChild == page) return
            closeButton.value.isVisible = page != 0 && isTablet()
            viewFlipper.displayedChild = page
        }

        /**
         * The rejection event is sent on every call, even when the error page is already
         * displayed.
         */
        fun showErrorStub() {
            PurchaseRejectedSubscriptionPurchaseEvent().send()

            setDisplayedPage(1)
        }

        /**
         * Title and caption follow showDescription together: true shows both, false hides both.
         * The Compose indicator is set again on each call.
         */
        fun showProgress(showDescription: Boolean = false) {
            setDisplayedPage(0)

            progressTitle.value.isVisible = showDescription
            progressCaption.value.isGone = !showDescription

            composeView.value.setContent {
                DotsProgressIndicator()
            }
        }

        /**
         * A null unitedSubscription selects the plain success page with the expiry date formatted
         * as dd MMMM yyyy; otherwise the full-bleed united page is filled first and shown last.
         */
        open fun showSuccess(dateExpired: PremierDate?, unitedSubscription: UnitedSubscription?) {
            if (unitedSubscription == null) {
                setDisplayedPage(SUCCESS_INDEX)
                expiredSuccessButton.value.setOnClickListener { dismiss() }
                expiredCaption.value.text = view.context.getString(
                    R.string.subscription_success_caption_expire,
                    dateExpired?.getDateString("dd MMMM yyyy")
                )
            } else {
                // Padding and margins are cleared so the united background image fills the dialog
                // edge to edge.
                removeDialogMargins()
                viewFlipper.setPadding(0, 0, 0, 0)
                with(loader()) {
                    loadImage(unitedImage.value, unitedSubscription.background)
                    if (isTablet()) {
                        loadImage(closeButton.value, R.drawable.ic_close_dark_round)
                    }
                }
                unitedSuccessButton.value.setOnClickListener { dismiss() }
                unitedCaption.value.text = view.context.getString(
                    R.string.subscription_united_success_caption,
                    unitedSubscription.formattedPhone
                )
                setDisplayedPage(SUCCESS_UNIT_SUBSCRIPTION_INDEX)
            }
        }

        /**
         * Hook for subclasses; does nothing by default.
         */
        open fun removeDialogMargins() {
        }

        override fun loader(): ImageLoader = imageLoaderProvider.loader()
    }

    /**
     * If the URL is null or empty, or if building or launching the intent throws, back press is
     * re-enabled and the error page is shown instead.
     */
    private fun openUrl(url: String?) {
        if (!url.isNullOrEmpty()) {
            try {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                urlLauncher?.launch(intent)
            } catch (ignore: Throwable) {
                urlLauncher?.unregister()
                setOnBackPressedEnabled(true)
                requireHolder().showErrorStub()
            }
        } else {
            setOnBackPressedEnabled(true)
            requireHolder().showErrorStub()
        }
    }

    /**
     * The deeplink is preferred. A null deeplink with a non-empty confirmationUrl goes straight to
     * openUrl. A deeplink that fails to launch also falls back to openUrl, after sbpLauncher is
     * unregistered. If both values are empty, the error page is shown.
     */
    fun handleSbpPayment(deeplink: String?, confirmationUrl: String?) {
        if (!deeplink.isNullOrEmpty()) {
            try {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(deeplink))
                sbpLauncher?.launch(intent)
            } catch (ignore: Throwable) {
                sbpLauncher?.unregister()
                openUrl(confirmationUrl)
            }
        } else {
            openUrl(confirmationUrl)
        }
    }

    /**
     * The launchers are registered here because the Activity Result API requires registration
     * before the fragment starts.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        sbpLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            handleDeeplinkResult()
        }

        urlLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            handleUrlResult()
        }
    }

    /**
     * The result code is ignored; any return from the launched activity starts waiting on the
     * timer.
     */
    private fun handleDeeplinkResult() {
        timer.start()
    }

    private fun handleUrlResult() {
        timer.start()
    }

    override fun loader(): ImageLoader = imageLoaderProvider.loader()

    /**
     * Started after an external payment activity returns; cancelled in onFinishTimer.
     */
    abstract val timer: Timer

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // Only phone layouts raise the rectangle view to elevation 1.
        if (!isTablet()) {
            view.findViewById<AppCompatImageView>(R.id.rectangle).elevation = 1F
        }
        return view
    }

    /**
     * While back press is disabled, the dismissal is swallowed: super is not called and only a
     * toast appears. When it is enabled, the host activity is finished as well.
     */
    override fun onDismiss(dialog: DialogInterface) {
        if (onBackPressedEnabled) {
            super.onDismiss(dialog)
            activity?.finish()
        } else {
            Toast.makeText(context, getString(R.string.caption_billing_exit_unavailable), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Cancels the timer, shows the error page and lets the user leave the dialog again.
     */
    fun onFinishTimer() {
        timer.cancel()
        requireHolder().showErrorStub()
        setOnBackPressedEnabled(true)
    }

    /**
     * If no dialog exists yet, only the flag changes; onDismiss still honours it.
     */
    protected fun setOnBackPressedEnabled(value: Boolean) {
        dialog?.setCancelable(value)
        dialog?.setCanceledOnTouchOutside(value)
        backPressedEnabled = value
    }

    /**
     * Kept here for subclasses; nothing in this class reads the intent.
     */
    protected fun getProductIdIntent(): Intent? {
        return productIdIntent
    }

    protected fun setProductIdIntent(productIdIntent: Intent?) {
        this.productIdIntent = productIdIntent
    }

    companion object {
        const val PROCESSING_MINUTES = 3

        /**
         * These indices must match the child order of view_flipper; setDisplayedPage's literals 0
         * and 1 mean the progress and error pages.
         */
        const val PROCESSING_INDEX = 0
        const val ERROR_INDEX = 1
        const val SUCCESS_INDEX = 2
        const val SUCCESS_UNIT_SUBSCRIPTION_INDEX = 3
    }
}

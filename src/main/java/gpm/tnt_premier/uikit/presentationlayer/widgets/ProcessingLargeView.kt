/*
 * Shows one of two states over a screen area: a pending state, drawn as a shimmering skeleton
 * image or, in progress-bar mode, a spinner, and an error state with a title or technical-break
 * texts and a row of action buttons. The layout, skeleton image, progress-bar mode and button
 * layout come from XML attributes at construction. Callers attach an IErrorHandler and a callback,
 * then call pending to show loading and message to turn an error into text and actions through
 * that handler. Each button click passes its ErrorAction to the callback, and hide stops the
 * shimmer and removes the view from layout.
 */
package gpm.tnt_premier.uikit.presentationlayer.widgets

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible

import com.facebook.shimmer.ShimmerFrameLayout

import gpm.tnt_premier.misc.DeviceType
import gpm.tnt_premier.uikit.R
import gpm.tnt_premier.uikit.onAttrs

open class ProcessingLargeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes), ProcessingView {

    var errorHandler: IErrorHandler? = null
    var callback: ((ErrorAction) -> Unit)? = null
    /**
     * Picks between the progress bar and the shimmer in setPendingVisible. It is set from the
     * progress_bar attribute or by pending(true), and nothing in this class sets it back to false.
     */
    private var progressBarMode: Boolean = false
    /**
     * These are resolved on first use, which must come after init has inflated the layout into
     * this view.
     */
    private val skeleton by lazy { findViewById<ImageView>(R.id.imgSkeleton) }
    private val shimmer by lazy { findViewById<ShimmerFrameLayout>(R.id.shimmerLayout) }
    private val messageHolder by lazy { findViewById<View>(R.id.lytMessageHolder) }
    private val tvTitle by lazy { findViewById<TextView>(R.id.tvTitle) }
    val lytActions: ViewGroup by lazy { findViewById(R.id.lytActions) }
    private val progressBar by lazy { findViewById<View>(R.id.progressBar) }
    open var actionLayoutId = R.layout.view_processing_action

    /**
     * These are looked up on every access rather than cached, and are null when the inflated
     * layout has no such view, so every use goes through a safe call.
     */
    private val tvDescription: TextView?
        get() = findViewById(R.id.tvDescription)

    private val tvTechnicalBreakTitle: TextView?
        get() = findViewById(R.id.tvTechnicalBreakTitle)

    private val alertIcon: ImageView?
        get() = findViewById(R.id.alertIcon)

    init {
        onAttrs(attrs, R.styleable.ProcessingLargeView) {
            // Falls back to stub_layout_default. The inflated children are attached to this
            // FrameLayout, and the lazy lookups above depend on that.
            val layoutRes = getResourceId(R.styleable.ProcessingLargeView_layout, R.layout.stub_layout_default)
            LayoutInflater.from(context).inflate(layoutRes, this@ProcessingLargeView)
            if (hasValue(R.styleable.ProcessingLargeView_skeleton)) {
                val skeletonId = getResourceId(R.styleable.ProcessingLargeView_skeleton, 0)
                skeleton.setImageResource(skeletonId)
            }
            if (hasValue(R.styleable.ProcessingLargeView_progress_bar)) {
                progressBarMode = getBoolean(R.styleable.ProcessingLargeView_progress_bar, false)
            }
            // This layout is inflated once per action button in setErrorState.
            actionLayoutId = getResourceId(R.styleable.ProcessingLargeView_layout_action, R.layout.view_processing_action)
        }

        tvTitle?.apply {
            val typedValue = TypedValue()
            // Resolves the theme's colorText, following references, to a raw color in
            // typedValue.data and applies it to the title.
            context.theme.resolveAttribute(R.attr.colorText, typedValue, true)
            setTextColor(typedValue.data)
        }

        // Получаем прогресс бар и устанавливаем цвет
        val bar = progressBar as? ProgressBar
        // Runs only when the progressBar view really is a ProgressBar with an indeterminate
        // drawable, which is then tinted with the theme's colorControlPrimary.
        bar?.indeterminateDrawable?.let { drawable ->
            val primaryColor = run {
                val typedValue = TypedValue()
                context.theme.resolveAttribute(R.attr.colorControlPrimary, typedValue, true)
                typedValue.data
            }
            drawable.setTint(primaryColor)
        }
    }

    override fun setErrorHandlerWithCallback(handler: IErrorHandler, callback: (ErrorAction) -> Unit) {
        this.errorHandler = handler
        this.callback = callback
    }

    /** The same for the older [ErrorHandler]: its actions are passed on as they are. */
    fun setErrorHandler(handler: ErrorHandler, callback: (ErrorHandler.Action) -> Unit) =
        setErrorHandlerWithCallback(object : IErrorHandler {
            // Each older action is converted field by field into an ErrorAction, and the click
            // callback converts it back, so both handler types drive the same buttons.
            override fun mapError(error: Throwable?) = handler.mapError(error).map { ErrorAction(it.text, it.tag, it.params) }
            override fun handleWithMessage(error: Throwable?, source: String) = handler.handleWithMessage(error, source)
        }) { callback(ErrorHandler.Action(it.text, it.tag, it.params)) }

    override fun hide() {
        shimmer.stopShimmer()
        visibility = View.GONE
    }

    /**
     * Passing true switches the view to progress-bar mode for good, while null and false keep the
     * current mode. In every case the pending indicator is shown and the message area is hidden.
     */
    override fun pending(isVisible: Boolean?) {
        if (isVisible == true) {
            progressBar.isVisible = true
            progressBarMode = true
        }
        updateErrorVisibility(true)
    }

    /**
     * Without an errorHandler, the pending indicator is hidden and the message area is shown with
     * whatever content it already had. Otherwise the handler supplies the message text, with this
     * view's name as the source, and the list of actions.
     */
    override fun message(error: Throwable?, isCritical: Boolean) {
        updateErrorVisibility(false)
        errorHandler?.let {
            setErrorState(it.handleWithMessage(error, "ProcessingLargeView"), it.mapError(error), isCritical)
        }
    }

    /**
     * The flag means "pending visible": true starts the shimmer and hides messageHolder, and false
     * does the opposite. The view itself is made visible either way, which undoes hide.
     */
    override fun updateErrorVisibility(isVisible: Boolean) {
        setPendingVisible(isVisible)
        if (isVisible) shimmer.startShimmer() else shimmer.stopShimmer()
        messageHolder?.isVisible = !isVisible
        visibility = View.VISIBLE
    }

    /**
     * In progress-bar mode only the bar is toggled. Otherwise the shimmer is made invisible rather
     * than gone, so it keeps its place in the layout.
     */
    private fun setPendingVisible(isVisible: Boolean) {
        if (progressBarMode) {
            progressBar.isVisible = isVisible
        } else {
            shimmer.isInvisible = !isVisible
        }
    }

    /**
     * Every error text view is cleared and hidden first, so nothing from an earlier call is left
     * behind. A critical error hides the title and ignores message; it shows the alert icon, a
     * technical-break title chosen by orientation and a fixed description. A non-critical error
     * puts message into the title.
     */
    open fun setErrorState(message: String?, actions: List<ErrorAction>, isCritical: Boolean = false) {
        progressBar.visibility = View.GONE
        alertIcon?.isGone = true
        tvTechnicalBreakTitle?.isGone = true
        tvTechnicalBreakTitle?.text = null
        tvDescription?.isGone = true
        tvDescription?.text = null

        tvTitle.visibility = View.VISIBLE
        tvTitle.text = null
        var btnWidth = context.resources.getDimensionPixelOffset(R.dimen.processing_view_button_width)

        btnWidth = if (isCritical) {
            val isPortrait = context.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
            val errorText = if (isPortrait) context.getString(R.string.error_technical_break_portrait)
            else context.getString(R.string.error_technical_break)
            // The description width depends on whether the device_type string resource matches the
            // tablet value.
            val tvDescriptionWidth = context.resources.getDimensionPixelOffset(
                if (resources.getString(R.string.device_type) == DeviceType.TABLET.value)
                    R.dimen.processing_view_description_text_width_tablet
                else
                    R.dimen.processing_view_description_text_width
            )
            alertIcon?.setImageResource(R.drawable.ic_alert_new)
            tvTitle.visibility = View.GONE
            alertIcon?.isVisible = true
            tvTechnicalBreakTitle?.isVisible = true
            tvTechnicalBreakTitle?.text = errorText
            tvDescription?.isVisible = true
            tvDescription?.maxWidth = tvDescriptionWidth
            tvDescription?.text = context.getString(R.string.error_technical_break_description)
            context.resources.getDimensionPixelOffset(R.dimen.processing_view_technical_break_button_width)
        } else {
            tvTitle.text = message
            tvTechnicalBreakTitle?.text = null
            tvDescription?.text = null
            context.resources.getDimensionPixelOffset(R.dimen.processing_view_button_width)
        }

        lytActions.removeAllViews()
        // With no actions, the old buttons are already gone and no new row is built.
        if (actions.isEmpty()) return
        // During a technical break the downloads action is not offered
        val filteredActions = if (isCritical) {
            actions.filterNot { it.tag == "downloads" }
        } else {
            actions
        }

        // For example, a critical error with actions tagged retry and downloads yields one button
        // showing the refresh-page string. Its click still passes the retry action to the
        // callback.
        filteredActions.forEach { action ->
            val actionView = View.inflate(context, actionLayoutId, null)
            actionView.findViewById<Button>(R.id.btnAction)?.apply {
                text = if (isCritical) {
                    context.getString(R.string.action_refresh_page)
                } else {
                    action.text
                }
                setOnClickListener { callback?.invoke(action) }
            }
            lytActions.addView(actionView)
            // A view inflated with no parent has no layout params until addView supplies defaults,
            // so the width can only be set after it is added.
            actionView.layoutParams.width = btnWidth
        }
        val actionsParams = lytActions.layoutParams
        // Reassigning the params makes the row wrap its buttons and requests a new layout.
        actionsParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
        lytActions.layoutParams = actionsParams
    }
}

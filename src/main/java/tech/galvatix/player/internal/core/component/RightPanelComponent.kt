/*
 * Provides the shared behaviour of a right-side overlay panel that lists choices as radio buttons
 * over the player. showPanel inflates a layout chosen by screen state and picks a background. It
 * lets the subclass fill the radio group, checks the button whose tag equals getCurrentTag(),
 * aligns the panel with the content frame and fades it in. Subclasses supply the margin, title,
 * filling and checked-change handling. Listed player and component events update colours or the
 * loaded flag, or close the panel silently; hide() called with its default argument also notifies
 * the component event manager.
 */
package tech.galvatix.player.internal.core.component

import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.media3.ui.AspectRatioFrameLayout
import tech.galvatix.player.R
import tech.galvatix.player.internal.core.component.controller.ComponentEventManager
import tech.galvatix.player.internal.core.component.screenstate.ScreenStateResolver
import tech.galvatix.player.internal.core.extension.hideSmooth
import tech.galvatix.player.internal.core.extension.showSmooth
import tech.galvatix.player.internal.feature.scale.ScaleComponent
import tech.galvatix.player.pub.component.MutableElement
import tech.galvatix.player.pub.component.PlayerEventListener
import tech.galvatix.player.pub.component.PlayerHolder
import tech.galvatix.player.pub.component.VisualComponent
import tech.galvatix.player.pub.provider.model.Appearance
import tech.galvatix.player.pub.statistic.EventBundle
import tech.galvatix.player.pub.view.PlayerController

/**
 * A non-null skinColor overrides the appearance colour from event 4. paintableElements decides
 * whether the check mark follows that colour. Without componentEventManager, hide() sends no
 * notification.
 */
internal abstract class RightPanelComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    private val skinColor: Int?,
    private val paintableElements: Long? = null,
    internal val componentEventManager: ComponentEventManager? = null
) : FrameLayout(context, attrs, defStyleAttr), PlayerHolder, VisualComponent, PlayerEventListener, InternalPlayerEventListener, RadioGroup.OnCheckedChangeListener {

    override lateinit var playerController: PlayerController
    /**
     * Each code here or in playerEvents is handled in onEvent; these two close the panel without
     * notifying.
     */
    override val componentEvents: IntArray = intArrayOf(10011, 10012)
    /**
     * A new WRAP_CONTENT by MATCH_PARENT params object, pinned to the end edge, is built on every
     * read.
     */
    override val frameLayoutParams: LayoutParams
        get() = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.END)
    override val playerEvents: IntArray = intArrayOf(4, 13, 27, 28, 17, 6)

    abstract val panelMargin: Int

    abstract val titleTextId: Int

    /**
     * Tag of the radio button shown as checked
     */
    abstract fun getCurrentTag(): Any?

    protected fun showPanel(panelType: Int) {
        val panelLayout: Int

        // isFL() is checked before isFP(); when neither holds, the default uma_right_panel layout
        // is used.
        panelLayout = when {
            ScreenStateResolver.isFL() -> R.layout.uma_right_panel_fullscreen
            ScreenStateResolver.isFP() -> R.layout.uma_right_panel_portrait_fullscreen
            else -> R.layout.uma_right_panel
        }

        // inflate attaches the layout as children of this view, so every findViewById below
        // searches the new content.
        inflate(context, panelLayout, this)

        val panelContainer: ViewGroup = findViewById(R.id.right_panel_container)
        val hasCaptions = !playerController.availableCaptions.isEmpty()
        // Only the tracks panel with captions available gets the sharp background; for example,
        // panelType 1 with one caption gives true. Otherwise the choice depends on isFL().
        val hideLeftCorners = panelType == TRACKS_PANEL && hasCaptions
        val backgroundId = when {
            hideLeftCorners -> R.drawable.uma_right_panel_sharp_background
            ScreenStateResolver.isFL() -> R.drawable.uma_right_panel_background_landscape
            else -> R.drawable.uma_right_panel_background_portrait
        }
        panelContainer.setBackgroundResource(backgroundId)
        panelContainer.invalidate()

        val titleTextView: TextView = findViewById(R.id.right_panel_title_text_view)
        titleTextView.text = resources.getString(titleTextId)

        // Kept in a field so hide() and subclasses can reach the group after this method returns.
        radioGroup = findViewById(R.id.uma_radio_group)

        setPadding(0, 0, panelMargin, 0)

        // fillPanel must add the buttons before this loop, which checks exactly those RadioButton
        // children whose tag equals getCurrentTag() and skips other child types.
        fillPanel()
        val group = radioGroup
        for (radioButton in (0 until (group?.childCount ?: 0)).asSequence()
            .mapNotNull { group?.getChildAt(it) as? RadioButton }) {
            radioButton.isChecked = radioButton.tag == getCurrentTag()
        }
        // Registering the listener only after the isChecked pass keeps those programmatic changes
        // away from onCheckedChanged.
        radioGroup?.setOnCheckedChangeListener(this@RightPanelComponent)

        var template: View? = null
        // After a user scale in the isFL() state, the root view is the reference; otherwise the
        // exo_content_frame is. If the reference is missing, y falls back to 0 and height to 1.
        if (ScaleComponent.hasUserScaled && ScreenStateResolver.isFL()) {
            template = rootView
        } else {
            template = rootView?.findViewById<AspectRatioFrameLayout>(R.id.exo_content_frame)
        }

        // align with the player content frame, one pixel taller
        y = template?.y ?: 0f
        // The existing params are mutated and then reassigned so the view requests a new layout; a
        // 720 px tall frame gives height 721.
        val lp = layoutParams.apply {
            height = (template?.height ?: 0) + 1
        }
        layoutParams = lp

        // The fade-in starts only after size and position are set.
        showSmooth()
    }

    abstract fun fillPanel()

    override fun onEvent(event: Int, data: EventBundle?) {
        when (event) {
            // appearance update
            4 -> {
                // The explicit skinColor wins over the Appearance stored under key 28; if both are
                // missing, the colours stay unchanged.
                val appearance = skinColor ?: (data?.get(28) as? Appearance)?.skinColor ?: return
                // The check mark follows the colour only when that element flag is in
                // paintableElements, while alertSkinColor always follows it.
                if (MutableElement.contains(paintableElements, 34359738368L))
                    checkMarkColor = appearance
                alertSkinColor = appearance
            }
            // Set once and never reset in this class; subclasses read it.
            6 -> isContentLoaded = true
            // All of these close the panel through hide(false), so no 10049 notification is sent.
            13,
            27,
            28,
            10011,
            10012 -> hide(false)
        }
    }

    /**
     * Detaching the listener first stops view removal from reaching onCheckedChanged. The views
     * are removed in hideSmooth's callback, and 10049 goes to componentEventManager unless
     * shouldNotify is false.
     */
    protected fun hide(shouldNotify: Boolean = true) {
        radioGroup?.setOnCheckedChangeListener(null)
        hideSmooth { removeAllViews() }
        if (shouldNotify) componentEventManager?.notify(10049)
    }

    /**
     * Returns the checked RadioButton children in child order; a null group yields an empty
     * sequence.
     */
    protected fun getCheckedRadioButtons(radioGroup: RadioGroup?): Sequence<RadioButton> =
        (0 until (radioGroup?.childCount ?: 0)).asSequence()
            .mapNotNull { radioGroup?.getChildAt(it) as? RadioButton }
            .filter { it.isChecked }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }

    /**
     * Reads the current resources orientation rather than newConfig, and closes the panel silently
     * only for portrait or landscape.
     */
    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        resources.configuration.orientation.let {
            if (it == Configuration.ORIENTATION_PORTRAIT || it == Configuration.ORIENTATION_LANDSCAPE)
                hide(false)
        }
    }

    /**
     * These defaults hold until event 4 arrives: a white check mark and the default player skin
     * colour from resources.
     */
    protected var checkMarkColor: Int = Color.WHITE
    protected var alertSkinColor: Int = context.getColor(R.color.player_default_skin_color)

    protected var radioGroup: RadioGroup? = null
    protected var isContentLoaded: Boolean = false

    /**
     * Panel type values passed to showPanel; within this class, only TRACKS_PANEL changes
     * behaviour.
     */
    protected companion object {

        @JvmStatic
        val SUBTITLES_PANEL = 0

        @JvmStatic
        val TRACKS_PANEL = 1

        @JvmStatic
        val QUALITY_PANEL = 2
    }
}

/*
 * Provides an abstract right-side panel: a FrameLayout that shows a titled RadioGroup built by a
 * subclass. Subclasses supply the title, the buttons (fillPanel) and the tag of the current value
 * (getCurrentTag). showPanel inflates the layout, fills it, checks the matching button and only
 * then attaches the change listener; hide clears the views and detaches the listener. Player and
 * component events keep isFullscreenMode and checkMarkColor current, so both must be set before
 * showPanel for the layout and buttons to use them.
 */
package tech.galvatix.player.components

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RadioGroup.OnCheckedChangeListener
import android.widget.TextView

import androidx.annotation.StringRes

import tech.galvatix.player.R
import tech.galvatix.player.pub.component.PaintableElement
import tech.galvatix.player.pub.component.PlayerEventListener
import tech.galvatix.player.pub.component.PlayerHolder
import tech.galvatix.player.pub.component.VisualComponent
import tech.galvatix.player.pub.provider.model.Appearance
import tech.galvatix.player.pub.statistic.EventBundle
import tech.galvatix.player.pub.view.IPlayerController

/**
 * Base abstract component, that can hold UMA-styled radiogroup to manage some settings.
 */
internal abstract class RightPanelComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    skinColor: Int,
    private val paintableElements: Int? = null
) : FrameLayout(context, attrs, defStyleAttr),
    PlayerHolder,
    VisualComponent,
    PlayerEventListener,
    InternalPlayerEventListener,
    OnCheckedChangeListener {

    /**
     * Null until showPanel runs, and hide leaves it pointing at the removed group.
     */
    var radioGroup: RadioGroup? = null
    var isFullscreenMode = false

    /**
     * Starts as the constructor skin color and is replaced when an appearance event supplies one.
     */
    var checkMarkColor: Int = skinColor

    override val frameLayoutParams: FrameLayout.LayoutParams
        get() = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.END)

    @get:StringRes
    abstract val titleTextId: Int

    abstract fun getCurrentTag(): Any?

    abstract fun fillPanel()

    override val componentEvents: IntArray = intArrayOf(
        10011,
        10012,
    )

    override val playerEvents: IntArray = intArrayOf(
        4,
        13,
        27,
        28,
    )

    /**
     * Must be assigned before showPanel, since fillPanel and getCurrentTag read it; lateinit
     * throws otherwise.
     */
    override lateinit var playerController: IPlayerController

    fun showPanel() {
        inflate(context, if (isFullscreenMode) R.layout.uma_right_panel_fullscreen else R.layout.uma_right_panel, this)
        findViewById<TextView>(R.id.right_panel_title_text_view).text = resources.getString(titleTextId)
        radioGroup = findViewById(R.id.uma_radio_group)
        fillPanel()
        // Initial checks are applied before the listener is attached, so restoring the current
        // value does not trigger onCheckedChanged; the tag comparison uses equals, so boxed Int
        // tags match by value.
        getRadioButtons(radioGroup).forEach { it.isChecked = it.tag == getCurrentTag() }
        radioGroup?.setOnCheckedChangeListener(this)
    }

    fun hide() {
        removeAllViews()
        // Detaching the listener stops a later programmatic check on the removed group from
        // reaching the subclass.
        radioGroup?.setOnCheckedChangeListener(null)
    }

    /**
     * Lazy and tolerant: a null group yields nothing, and children that are not RadioButton are
     * skipped.
     */
    fun getRadioButtons(group: RadioGroup?): Sequence<RadioButton> =
        (0 until (group?.childCount ?: 0))
            .asSequence()
            .mapNotNull { group?.getChildAt(it) as? RadioButton }

    fun getCheckedRadioButtons(group: RadioGroup?): Sequence<RadioButton> =
        getRadioButtons(group).filter { it.isChecked }

    override fun onEvent(event: Int, data: EventBundle?) {
        when (event) {
            // Each of these events closes an open panel.
            13, 10011, 10012 -> hide()

            27 -> isFullscreenMode = true
            28 -> isFullscreenMode = false
            // Carries the player appearance under key 24
            4 -> {
                // The color is taken only when PaintableElement.contains reports 512 for this
                // component's paintableElements.
                if (PaintableElement.contains(paintableElements, 512)) {
                    (data?.get(24) as? Appearance)?.let {
                        // Only buttons created at the next fill use the new color; buttons already
                        // shown keep theirs.
                        it.skinColor?.also { checkMarkColor = it.toInt() }
                    }
                }
            }
        }
    }
}

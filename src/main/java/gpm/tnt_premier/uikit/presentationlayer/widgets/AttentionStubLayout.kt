/*
 * Drives an attention stub whose toolbar, icon, title, description and two buttons are child views
 * found lazily by id. After inflation reset hides every part, and each builder-style call fills
 * one part and makes it visible. On picture-in-picture changes, applyPipState hides the toolbar
 * and buttons in PiP and, outside it, shows only the parts that were filled.
 */
package gpm.tnt_premier.uikit.presentationlayer.widgets

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isGone
import androidx.core.view.isVisible
import gpm.tnt_premier.uikit.R

/**
 * Stub layout with a toolbar, icon, title, description and up to two action buttons.
 */
class AttentionStubLayout(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    /**
     * Lazy lookups run on first access, so the children must already be inflated; the non-null
     * assertion throws if an id is absent.
     */
    private val toolbar: Toolbar by lazy { findViewById<Toolbar>(R.id.close_btn)!! }

    private val image: ImageView by lazy { findViewById<ImageView>(R.id.image)!! }

    private val title: TextView by lazy { findViewById<TextView>(R.id.title)!! }

    private val description: TextView by lazy { findViewById<TextView>(R.id.description)!! }

    private val buttonPrimary: TextView by lazy { findViewById<TextView>(R.id.button_primary)!! }

    private val buttonSecondary: TextView by lazy { findViewById<TextView>(R.id.button_secondary)!! }

    fun applyPipState(isInPipMode: Boolean) {
        // Outside PiP the toolbar stays INVISIBLE rather than GONE when toolbarAction set no
        // navigation icon, so it keeps its space and the rest of the layout does not shift.
        toolbar.visibility = when {
            isInPipMode -> View.GONE
            toolbar.navigationIcon != null -> View.VISIBLE
            else -> View.INVISIBLE
        }
        // Captions double as the 'configured' flag: reset nulls them, so a button that no action
        // call filled stays hidden when leaving PiP.
        buttonPrimary.isVisible = !isInPipMode && !buttonPrimary.text.isNullOrEmpty()
        buttonSecondary.isVisible = !isInPipMode && !buttonSecondary.text.isNullOrEmpty()
        // Icon and text sizes are re-read from dimension resources whatever the flag is; title and
        // description visibility is left unchanged.
        val lp = image.layoutParams
        lp.width = resources.getDimension(R.dimen.player_attention_icon_width).toInt()
        lp.height = resources.getDimension(R.dimen.player_attention_icon_height).toInt()
        image.layoutParams = lp
        title.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.player_attention_title_text_size))
        description.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.player_attention_title_description_size))
    }

    fun description(titleTextId: Int) {
        description.setText(titleTextId)
        description.isVisible = true
    }

    fun hide() {
        visibility = View.GONE
    }

    fun icon(@DrawableRes imageResId: Int) {
        image.setImageResource(imageResId)
        image.isVisible = true
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Skipped in the layout editor so previews show the XML state instead of an emptied stub.
        if (isInEditMode) return

        reset()
    }

    fun primaryAction(primaryCaptionId: Int, action: () -> Unit) {
        buttonPrimary.setText(primaryCaptionId)
        // Each call replaces the previous listener, and the lambda runs on every click.
        buttonPrimary.setOnClickListener { action() }
        buttonPrimary.isVisible = true
    }

    fun reset() {
        toolbar.visibility = View.INVISIBLE
        toolbar.navigationIcon = null
        toolbar.setNavigationOnClickListener(null)
        image.isGone = true
        title.isGone = true
        description.isGone = true
        buttonPrimary.text = null
        buttonPrimary.setOnClickListener(null)
        buttonPrimary.isGone = true
        buttonSecondary.text = null
        buttonSecondary.setOnClickListener(null)
        buttonSecondary.isGone = true
    }

    fun secondaryAction(secondaryCaptionId: Int, action: () -> Unit) {
        buttonSecondary.setText(secondaryCaptionId)
        buttonSecondary.setOnClickListener { action() }
        buttonSecondary.isVisible = true
    }

    fun show() {
        visibility = View.VISIBLE
    }

    fun title(titleTextId: Int) {
        title.setText(titleTextId)
        title.isVisible = true
    }

    fun toolbarAction(
        iconResId: Int,
        action: () -> Unit
    ) {
        toolbar.setNavigationIcon(iconResId)
        toolbar.setNavigationOnClickListener { action() }
        toolbar.isVisible = true
    }
}

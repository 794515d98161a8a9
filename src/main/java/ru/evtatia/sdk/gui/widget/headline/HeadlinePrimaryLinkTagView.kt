/*
 * Shows a headline link text with an optional tag button beside it, inflated from a layout that
 * subclasses can replace through inflateView. Styled attributes set a minimum height, the link's
 * text appearance and text, the tag text and the link's maximum line count. A caller's
 * OnClickListener receives clicks on the whole view as onLinkClick and clicks on the tag button as
 * onTagClick.
 */
package ru.evtatia.sdk.gui.widget.headline

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.TextViewCompat
import ru.evtatia.sdk.gui.gui.R
import ru.evtatia.sdk.gui.utils.extensions.hide
import ru.evtatia.sdk.gui.utils.extensions.show
import ru.evtatia.sdk.gui.widget.button.TagButtonView

open class HeadlinePrimaryLinkTagView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = R.attr.ym_HeadlinePrimaryLinkTag_Style
) : ConstraintLayout(context, attrs, defStyleAttr) {

    var tag: CharSequence?
        get() = tagView.text
        set(value) {
            // A null value hides the tag button; any other value shows it and sets its text.
            tagView.apply {
                value?.let {
                    show()
                    text = it
                } ?: hide()
            }
        }

    init {
        // Must run before anything reads linkView or tagView; an override must inflate a layout
        // that contains the ids link and tag.
        inflateView()
        val a = context.theme.obtainStyledAttributes(attrs, R.styleable.ym_HeadLine, defStyleAttr, 0)
        val height = a.getDimensionPixelSize(R.styleable.ym_HeadLine_ym_HeadlineHeight, DEFAULT_VALUE)
        // The default 0 leaves the minimum height unchanged, so only a positive dimension applies.
        if (height > 0) {
            minHeight = height
        }

        val textAppearance = a.getResourceId(R.styleable.ym_HeadLine_ym_HeadlineAppearance, DEFAULT_VALUE)
        // A resource id of 0 means no appearance was given.
        if (textAppearance != DEFAULT_VALUE) {
            TextViewCompat.setTextAppearance(linkView, textAppearance)
        }

        a.getString(R.styleable.ym_HeadLine_ym_headline)?.let { link = it }

        // Assigned even when the attribute is missing, so the tag starts hidden unless ym_action
        // is set.
        tag = a.getString(R.styleable.ym_HeadLine_ym_action)
        // Int.MAX_VALUE as the default leaves the line count unlimited.
        linkView.maxLines = a.getInteger(R.styleable.ym_HeadLine_ym_HeadlineTitleMaxLines, Int.MAX_VALUE)
        a.recycle()
    }

    open fun inflateView() {
        View.inflate(context, R.layout.ym_gui_headline_primary_link_tag, this)
    }

    private val linkView: AppCompatTextView
        get() = findViewById(R.id.link)
    private val tagView: TagButtonView
        get() = findViewById(R.id.tag)

    var link: CharSequence
        get() = linkView.text
        set(value) {
            linkView.text = value
        }

    fun setOnClickListener(listener: OnClickListener) {
        // This lambda uses View's own click listener, so a tap anywhere outside the tag button
        // reports onLinkClick.
        setOnClickListener { listener.onLinkClick() }
        tagView.setOnClickListener { listener.onTagClick() }
    }

    interface OnClickListener {
        fun onLinkClick()
        fun onTagClick()
    }

    companion object {
        private const val DEFAULT_VALUE = 0
    }
}

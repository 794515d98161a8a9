/*
 * Extends a third-party expandable text view with XML attributes for its initial state,
 * tap-to-toggle that can be turned off, and an optional separate label view whose caption and
 * visibility follow the expanded state. Setting textOrHide hides the view when the text is null
 * and, after a post, decides whether the label is worth showing. The expand and collapse callbacks
 * swap the label's caption.
 */
package gpm.tnt_premier.featureBase.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

import gpm.tnt_premier.featureBase.R
import gpm.tnt_premier.featureBase.ui.extensions.onAttrs
import gpm.tnt_premier.featureBase.ui.extensions.show

public class ExpandableTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : at.blogc.android.views.ExpandableTextView(context, attrs, defStyleAttr) {

    private data class Control(val textView: TextView, val textCollapsed: String, val textExpanded: String)

    /**
     * Holds the label view and its two captions. It stays null until bindControl is called, and
     * every use goes through a safe call.
     */
    private var control: Control? = null

    public var expandEnabled: Boolean = true

    init {
        this.onAttrs(attrSet = attrs, attrs = R.styleable.ExpandableTextView) {
            expandEnabled = getBoolean(R.styleable.ExpandableTextView_exp_enabled, expandEnabled)
            expanded = getBoolean(R.styleable.ExpandableTextView_exp_expanded, expanded)
        }

        // This view and a bound label both toggle on click, and each checks expandEnabled at the
        // moment of the click.
        setOnClickListener { if (expandEnabled) toggle() }

        addOnExpandListener(object : at.blogc.android.views.ExpandableTextView.OnExpandListener {
            override fun onCollapse(view: at.blogc.android.views.ExpandableTextView) {
                control?.textView?.text = control?.textCollapsed
            }

            override fun onExpand(view: at.blogc.android.views.ExpandableTextView) {
                control?.textView?.text = control?.textExpanded
            }
        })
    }

    public fun bindControl(
        textView: TextView,
        textCollapsed: String = context.getString(R.string.expandable_expand),
        textExpanded: String = context.getString(R.string.expandable_collapse),
    ) {
        this.control = Control(
            textView = textView,
            textCollapsed = textCollapsed,
            textExpanded = textExpanded,
        )

        textView.setOnClickListener { if (expandEnabled) toggle() }
    }

    public var textOrHide: String?
        get() = text?.toString()
        set(value) {
            text = value
            show(value != null)

            // Posted so the check runs later, once the new text has a layout whose ellipsis counts
            // and line count can be read.
            post { updateControlVisibility(value) }
        }

    public var expanded: Boolean
        get() = isExpanded()
        set(value) {
            if (value) expand() else collapse()
        }

    /**
     * Example: while the view is collapsed, the label shows if any line is ellipsized; while
     * expanded, it shows only when lineCount exceeds maxLines; null text always hides it.
     */
    private fun updateControlVisibility(value: String?) {
        this.control?.also { control ->

            // Если текст не установлен, значит его нет, тогда отображать ничего
            if (value == null) control.textView.show(false)

            // Если текст не раскрыт, проверить, помещается ли в заданное количество строк
            else if (!isExpanded) control.textView.show(
                layout?.let { layout ->
                    (0 until layout.lineCount).any { line -> layout.getEllipsisCount(line) > 0 }
                } ?: false
            )

            else control.textView.show(lineCount > maxLines)
        }

        // Resets the label caption to match the current state, because new text can arrive without
        // an expand or collapse callback.
        val isExpanded = this.isExpanded
        this.control?.also { control ->
            control.textView.text = if (isExpanded) control.textExpanded else control.textCollapsed
        }
    }
}

/*
 * A leanback Presenter for caption rows that keeps one check mark visible across all bound rows.
 * At bind time, a row is checked when its title equals activeCaption, or when it is the disable
 * row and activeCaption is null. A click moves the mark to the clicked row and reports the choice
 * to captionClickListener. Rows are made focusable so the D-pad can reach them.
 */
package tech.galvatix.player.leanback.internal.feature.caption

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.leanback.widget.Presenter

import tech.galvatix.player.R
import tech.galvatix.player.databinding.UmaCaptionItemBinding

internal class CaptionItemPresenter(
    private val captionClickListener: CaptionClickListener,
    private val activeCaption: String?,

    ) : Presenter() {

    companion object {
        /**
         * Moves the check mark to the clicked row, then reports the choice. The disable row is
         * recognised by its text equalling R.string.uma_captions_disable_no_dot, the string
         * CaptionsPresenter builds it from.
         */
        private fun onItemSelected(presenter: CaptionItemPresenter, holder: ViewHolder, binding: UmaCaptionItemBinding) {
            // Hides the mark on the previously checked row before marking this one, which keeps a
            // single check.
            presenter.checkedHolder?.binding?.checkImage?.isVisible = false
            presenter.checkedHolder = holder
            binding.checkImage.isVisible = true
            with(presenter.captionClickListener) {
                val disableString = holder.binding.root.context.getString(R.string.uma_captions_disable_no_dot)
                val title: String = holder.binding.titleText.text.toString()
                if (disableString == title) {
                    onDisableCaptionClick()
                } else {
                    onCaptionClick(title)
                }
            }
        }
    }

    /**
     * The only row currently showing the mark, or null before any checked row is bound or clicked.
     */
    private var checkedHolder: ViewHolder? = null

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = UmaCaptionItemBinding.inflate(layoutInflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: Presenter.ViewHolder, item: Any?) {
        // Items that are not CaptionItem are ignored.
        val castedItem = item as? CaptionItem ?: return
        val castedHolder = (viewHolder as ViewHolder)
        val disableText = castedHolder.binding.root.context.getString(R.string.uma_captions_disable_no_dot)
        // Here && binds tighter than ||, and the item's own isChecked is not consulted. For
        // example, with activeCaption null only the disable row is checked; with activeCaption
        // "English" only the row titled "English" is.
        val isChecked = (castedItem.title == activeCaption || castedItem.title == disableText && activeCaption == null)
        if (isChecked) {
            // A newly bound checked row takes over the mark from any earlier holder.
            checkedHolder?.binding?.checkImage?.isVisible = false
            checkedHolder = castedHolder
        }
        with(castedHolder.binding) {
            titleText.text = castedItem.title
            checkImage.isVisible = isChecked
            root.setOnClickListener { onItemSelected(this@CaptionItemPresenter, castedHolder, this) }
        }
    }

    override fun onUnbindViewHolder(viewHolder: Presenter.ViewHolder) {
        (viewHolder as? ViewHolder)?.binding?.root?.setOnClickListener(null)
    }


    /**
     * Focusable in both modes and clickable, so remote navigation can land on each row and press
     * it.
     */
    class ViewHolder(val binding: UmaCaptionItemBinding) : Presenter.ViewHolder(binding.root) {
        init {
            with(binding.root) {
                isFocusable = true
                isFocusableInTouchMode = true
                isClickable = true
            }
        }
    }

}

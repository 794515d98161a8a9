/*
 * Shows a title and subtitle in the leanback details description area and lets callers change them
 * after binding. onBindDescription applies fixed styling, writes the stored texts and keeps the
 * view holder. A later setVideoInfo updates the stored texts and rewrites the kept holder
 * directly, without waiting for another bind.
 */
package tech.galvatix.player.leanback.internal.feature.controls.descriptionpresenter

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.text.SpannableString
import android.text.style.StyleSpan
import android.util.TypedValue
import androidx.leanback.widget.AbstractDetailsDescriptionPresenter
import tech.galvatix.player.R

@SuppressLint("RestrictedApi")
open class BaseDescriptionPresenter(
    private var titleText: String?,
    private var subtitleText: String?
) : AbstractDetailsDescriptionPresenter(), DescriptionHolder {

    /**
     * Null until the first bind. While it is null, setVideoInfo only stores the texts.
     */
    private var viewHolder: AbstractDetailsDescriptionPresenter.ViewHolder? = null

    /**
     * Final, so subclasses cannot replace the styling or skip caching the holder.
     */
    final override fun onBindDescription(vh: AbstractDetailsDescriptionPresenter.ViewHolder, item: Any) {
        vh.title.maxLines = 2
        vh.subtitle.maxLines = 2
        // The dimension is read as whole pixels and applied in COMPLEX_UNIT_PX, so it is not
        // scaled a second time.
        vh.title.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            vh.title.context.resources.getDimensionPixelSize(R.dimen.uma_title_size).toFloat()
        )
        vh.subtitle.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            vh.subtitle.context.resources.getDimensionPixelSize(R.dimen.uma_sub_title_size).toFloat()
        )
        bindTitleAndSubtitle(vh, titleText, subtitleText)
        viewHolder = vh
    }

    override fun setVideoInfo(title: String?, subtitle: String?) {
        titleText = title
        // A null subtitle is stored as an empty string, while a null title is kept as null.
        subtitleText = subtitle.orEmpty()
        viewHolder?.let { bindTitleAndSubtitle(it, title, subtitleText) }
    }

    private companion object {
        private fun bindTitleAndSubtitle(
            viewHolder: AbstractDetailsDescriptionPresenter.ViewHolder,
            title: String?,
            subtitle: String?
        ) {
            viewHolder.title.apply {
                // A null title becomes empty text. Otherwise bold covers the whole string; for
                // "Abc" the span runs from 0 to 3.
                text = title?.let { SpannableString.valueOf(it).applyStyle() } ?: ""
            }
            viewHolder.subtitle.apply {
                // A new light sans-serif typeface is created on every bind.
                this.typeface = createTypeface()
                text = subtitle.orEmpty()
            }
        }

        private fun SpannableString.applyStyle() = apply { setSpan(StyleSpan(Typeface.BOLD), 0, length, 0) }

        private fun createTypeface(): Typeface {
            return Typeface.create("sans-serif-light", Typeface.NORMAL)
        }
    }
}

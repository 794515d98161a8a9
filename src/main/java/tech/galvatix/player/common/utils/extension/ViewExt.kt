/*
 * Picks a tint method from the view's runtime type. The two custom widgets get tint(normalColor)
 * called on them. Text views recolor their text and compound drawables. Seek bars filter their
 * background, progress and thumb. Progress bars tint their indeterminate drawable, and any other
 * view tints its background if it has one.
 */
package tech.galvatix.player.common.utils.extension

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.View
import android.widget.ProgressBar
import android.widget.SeekBar
import android.widget.TextView
import tech.galvatix.player.common.presentation.view.widget.UmaImageView
import tech.galvatix.player.common.presentation.view.widget.quickseek.QuickSeekPanel

/**
 * Применяет тинтирование для сложных view-элементов,
 * не тинтирующихся иным способом
 */
internal fun View.tint(normalColor: Int) {
    // The first matching branch wins. SeekBar extends ProgressBar, so its case must stay above the
    // ProgressBar case, or only its indeterminate drawable would be tinted.
    when (this) {
        is UmaImageView -> {
            this.tint(normalColor)
        }
        is QuickSeekPanel -> {
            this.tint(normalColor)
        }
        is TextView -> {
            setTextColor(normalColor)
            // compoundDrawables has one entry per side, with null for sides without a drawable,
            // hence the safe call.
            compoundDrawables.forEach { drawable -> drawable?.apply { this.color(normalColor) } }
        }
        is SeekBar -> {
            val filter = PorterDuffColorFilter(normalColor, PorterDuff.Mode.SRC_ATOP)
            background?.colorFilter = filter
            progressDrawable?.colorFilter = filter
            thumb?.colorFilter = filter
        }
        is ProgressBar -> {
            indeterminateDrawable.color(normalColor)
        }
        else -> {
            background?.color(normalColor)
        }
    }
}

/*
 * A menu view for choosing a quality. It inflates the redesigned menu layout into itself, sets the
 * quality panel title, and on each fillQualities call hands setAdapter an object built by b around
 * a new QualityItemPresenter, after calling k on it with the list.
 */
package tech.galvatix.player.leanback.internal.feature.quality

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.annotation.ColorInt

import valvovia.w2.b
import valvovia.wl.v

import tech.galvatix.player.R
import tech.galvatix.player.databinding.UmaRedesignedMenuBinding
import tech.galvatix.player.leanback.internal.feature.menu.MenuView
import tech.galvatix.player.pub.model.Quality

internal class QualityView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : MenuView(context, attrs, defStyleAttr) {
    override val binding: UmaRedesignedMenuBinding = UmaRedesignedMenuBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        binding.umaMenuTitleRedesigned.text = resources.getString(R.string.uma_quality_panel_title)
    }

    fun fillQualities(qualityItems: List<Quality>,
                      currentQuality: Quality?,
                      @ColorInt skinColor: Int,
                      onQualityPressed: (Quality) -> Unit) {
        // lastQualityType is the type of what v.W returns for the list, or null when that result
        // is null.
        setAdapter(b(QualityItemPresenter(currentQuality, v.W(qualityItems)?.type, skinColor, onQualityPressed)).apply {
            k(qualityItems)
        })
    }
}

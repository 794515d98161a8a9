/*
 * Supplies the age-restriction view, whose shared behaviour comes from
 * AbstractAgeRestrictionComponent; this class only gives the root view id and picks which layout
 * to inflate for the current screen state.
 */
package tech.galvatix.player.internal.feature.restrictions.age

import android.content.Context
import android.util.AttributeSet
import tech.galvatix.player.R
import tech.galvatix.player.internal.core.component.screenstate.ScreenState
import tech.galvatix.player.internal.core.component.screenstate.ScreenStateResolver

internal class AgeRestrictionComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AbstractAgeRestrictionComponent(context, attrs, defStyleAttr) {

    override fun getId(): Int = R.id.uma_age_restriction_root

    /**
     * Fullscreen portrait and fullscreen landscape each get their own layout, and every other
     * screen state falls back to the default one.
     */
    override fun getLayout(): Int {
        return when (ScreenStateResolver.getScreenState()) {
            ScreenState.FULLSCREEN_PORTRAIT -> R.layout.uma_age_restriction_fp
            ScreenState.FULLSCREEN_LANDSCAPE -> R.layout.uma_age_restriction_fullscreen
            else -> R.layout.uma_age_restriction
        }
    }
}

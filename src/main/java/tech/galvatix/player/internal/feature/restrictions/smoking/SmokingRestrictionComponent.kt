/*
 * Concrete smoking restriction view that supplies the layout and root id used by the inherited
 * show(), choosing the layout named fullscreen when ScreenStateResolver.isFL() is true, and
 * extends the inherited player and component event lists.
 */
package tech.galvatix.player.internal.feature.restrictions.smoking

import android.content.Context
import android.util.AttributeSet
import tech.galvatix.player.R
import tech.galvatix.player.internal.core.component.EventManager
import tech.galvatix.player.internal.core.component.screenstate.ScreenStateResolver

/**
 * Smoking restriction component.
 *
 * @param attrs attributes set for view
 * @param defStyleAttr default style resources for view
 * @param eventManager player's events manager
 */
internal class SmokingRestrictionComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    eventManager: EventManager? = null,
) : AbstractSmokingRestrictionComponent(context, attrs, defStyleAttr, eventManager) {

    /**
     * A getter, not a stored value, so each show() inflates whichever layout matches the screen
     * state at that moment.
     */
    override val layout: Int
        get() = if (ScreenStateResolver.isFL()) {
            R.layout.uma_smoking_restriction_fullscreen
        } else {
            R.layout.uma_smoking_restriction
        }

    override val id: Int
        get() = R.id.uma_smoking_restriction_root

    /**
     * plus() appends to the inherited array, so the base class's player events stay subscribed.
     */
    override val playerEvents: IntArray = super.playerEvents.plus(
        intArrayOf(
            27,
            28
        )
    )

    override val componentEvents: IntArray = super.componentEvents.plus(
        intArrayOf(
            10007,
        )
    )
}

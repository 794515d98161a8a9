/*
 * Decides whether a smoking notice applies to the current content and renders it.
 * parseRestrictionData reads the Content at bundle key 1 and the extra parameters at key 15. It
 * enables the notice only for non-live content whose parameters ask for it and carry non-empty
 * text and a show time. When it enables the notice it stores the text and the duration and
 * notifies event 30. show() rebuilds the view from the subclass's layout and fills in the stored
 * text.
 */
package tech.galvatix.player.components.smoking

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import tech.galvatix.player.R
import tech.galvatix.player.common.domain.EventManager
import tech.galvatix.player.components.restriction.AbstractRestrictionComponent
import tech.galvatix.player.pub.provider.model.Content
import tech.galvatix.player.pub.statistic.EventBundle
import tech.galvatix.player.uma.model.UmaAdditionalContentParams

/**
 * Abstract smoking restriction view wrapper. This view delegate its base functionality to [AbstractRestrictionComponent].
 * This view shows additional information about smoking restriction.
 */
internal abstract class AbstractSmokingRestrictionComponent @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0,
    private val eventManager: EventManager? = null
) : AbstractRestrictionComponent(context, attributeSet, defStyle) {

    override fun parseRestrictionData(data: EventBundle?) {
        // Cleared first so that every early return, such as a missing bundle, missing Content or
        // missing parameters, leaves the notice hidden.
        isShownRestriction = false
        val content = data?.get(1) as? Content ?: return

        if (!content.isLive) {
            val additionalContentParams = data?.get(15) as? UmaAdditionalContentParams
            if (additionalContentParams != null) {
                if (additionalContentParams.showSmokingRestriction && !additionalContentParams.smokingRestriction.isNullOrEmpty()) {
                    // The text is stored before the time is checked. If showSmokingRestrictionTime
                    // is null, the return leaves isShownRestriction false and sends no event 30.
                    // Otherwise seconds become milliseconds, so 5 becomes 5000.
                    restrictionText = additionalContentParams.smokingRestriction
                    // show time is given in seconds
                    restrictionShowTime = additionalContentParams.showSmokingRestrictionTime?.times(1000L) ?: return

                    isShownRestriction = true

                    // Sent only after every check has passed, so event 30 always means the notice
                    // is ready to show.
                    eventManager?.notify(30)
                }
            }
        }
    }

    override fun show() {
        // Clearing the children first stops repeated show calls, such as a layout switch, from
        // stacking inflated copies.
        removeAllViews()
        visibility = View.VISIBLE
        alpha = 1f
        inflate(context, layout, this)
        // If the inflated layout has no view with this id, the text is simply not set.
        findViewById<TextView>(R.id.uma_smoking_text)?.text = restrictionText
    }
}

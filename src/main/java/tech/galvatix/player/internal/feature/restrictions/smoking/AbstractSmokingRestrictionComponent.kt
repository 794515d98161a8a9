package tech.galvatix.player.internal.feature.restrictions.smoking

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import tech.galvatix.player.R
import tech.galvatix.player.internal.core.component.EventManager
import tech.galvatix.player.internal.feature.content.uma.model.UmaAdditionalContentParams
import tech.galvatix.player.internal.feature.restrictions.AbstractRestrictionComponent
import tech.galvatix.player.pub.provider.model.Content
import tech.galvatix.player.pub.statistic.EventBundle

/**
 * Smoking restriction component.
 *
 * @param attrs attributes set for view
 * @param defStyleAttr default style resources for view
 * @param eventManager player's events manager
 */
internal abstract class AbstractSmokingRestrictionComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    private val eventManager: EventManager? = null,
) : AbstractRestrictionComponent(context, attrs, defStyleAttr) {

    override fun parseRestrictionData(data: EventBundle?) {
        // Cleared first so a flag from earlier data never survives a call that ends with no
        // restriction.
        setHasRestriction(false)

        // Smoking restrictions should not be supported in 'live' content type
        val content = data?.get(1) as? Content
        // Null content is skipped as well as live content, since null never equals false.
        if (content?.isLive == false) {
            val params = data?.get(15) as? UmaAdditionalContentParams

            if (params?.showSmokingRestriction == true && !params.smokingRestriction.isNullOrEmpty()) {
                setRestrictionText(params.smokingRestriction)
                // Show time is given in seconds, stored in milliseconds
                setRestrictionShowTime(
                    (params.showSmokingRestrictionTime ?: return) * 1000L
                )
                setHasRestriction(true)
                eventManager?.notify(33)
            }
        }
    }

    override fun show() {
        // Clearing first keeps repeated show() calls from stacking inflated layouts.
        removeAllViews()
        inflate(context, layout, this)

        this.visibility = VISIBLE
        this.alpha = 1f
        findViewById<TextView>(R.id.uma_smoking_text)?.text = restrictionText
    }
}

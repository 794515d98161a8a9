/*
 * Decides from an event bundle whether an age badge should be shown for non-live content, and
 * draws it. parseRestrictionData fills the badge text, the 18+ highlight flag and the display time
 * in milliseconds. It prefers the additional content parameters under key 15 and falls back to the
 * content's own age restriction. show then rebuilds the view from the layout the subclass chooses,
 * using that state. isShownRestriction is reset first, so it stays false unless a branch finishes.
 */
package tech.galvatix.player.components.age

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import tech.galvatix.player.R
import tech.galvatix.player.components.restriction.AbstractRestrictionComponent
import tech.galvatix.player.pub.provider.model.Content
import tech.galvatix.player.pub.statistic.EventBundle
import tech.galvatix.player.uma.model.UmaAdditionalContentParams

internal abstract class AbstractAgeRestrictionComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbstractRestrictionComponent(context, attrs, defStyleAttr) {

    private var isHighlight = false

    override fun parseRestrictionData(data: EventBundle?) {
        isShownRestriction = false
        // Without a Content under key 1 the method stops with nothing shown; live content is
        // skipped below in the same way.
        val content = data?.get(1) as? Content ?: return
        if (!content.isLive) {
            val addContentParams = data?.get(15) as? UmaAdditionalContentParams
            // result is Unit whenever the parameters are present, even when showAgeRestriction is
            // false, so the content fallback runs only when key 15 holds no
            // UmaAdditionalContentParams.
            val result = addContentParams?.let { params ->
                if (params.showAgeRestriction) {
                    // An unlisted or missing age value returns from the whole method, so the
                    // content fallback is skipped too.
                    val ageRestriction =
                        params.ageRestriction?.let { ageRestrictionString ->
                            when (ageRestrictionString) {
                                "0+" -> ageRestrictionString
                                "6+" -> ageRestrictionString
                                "12+" -> ageRestrictionString
                                "16+" -> ageRestrictionString
                                "18+" -> ageRestrictionString
                                else -> null
                            }
                        } ?: return
                    restrictionText = ageRestriction
                    isHighlight = params.ageRestriction == "18+"
                    // A missing time exits after the text and highlight are set but before the
                    // flag is raised. Seconds become milliseconds: 5 gives 5000.
                    val restrictionTime = params.showAgeRestrictionTime ?: return
                    restrictionShowTime = restrictionTime * 1_000L
                    isShownRestriction = true
                }
            }
            if (result == null) {
                content.ageRestriction?.let {
                    val ageRestriction =
                        when (it.type) {
                            "0+" -> it
                            "6+" -> it
                            "12+" -> it
                            "16+" -> it
                            "18+" -> it
                            else -> null
                        } ?: return@let
                    restrictionText = ageRestriction.type
                    isHighlight = ageRestriction.type == "18+"
                    restrictionShowTime = ageRestriction.timeSec * 1_000L
                    isShownRestriction = true
                }
            }
        }
    }

    override fun show() {
        // Old children are removed so that showing again, for example after a layout switch, does
        // not stack inflated copies.
        removeAllViews()
        visibility = VISIBLE
        alpha = 1f
        inflate(context, layout, this)
        findViewById<TextView?>(R.id.uma_age_text)?.text = restrictionText
        findViewById<View?>(R.id.uma_age_highlight)?.visibility = if (isHighlight) VISIBLE else GONE
    }
}

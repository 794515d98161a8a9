/*
 * Internal variant of the notice restriction view for the redesigned screens. Everything but the
 * layout comes from AbstractNoticeRestrictionComponent, so the two variants differ only in
 * layoutId.
 */
package tech.galvatix.player.leanback.internal.feature.restrictions.notice

import android.content.Context
import android.util.AttributeSet
import tech.galvatix.player.R
import tech.galvatix.player.internal.core.component.EventManager
import tech.galvatix.player.internal.feature.restrictions.notice.AbstractNoticeRestrictionComponent

internal class RedesignedNoticeRestrictionComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    eventManager: EventManager? = null
) : AbstractNoticeRestrictionComponent(
    context = context,
    attrs = attrs,
    defStyleAttr = defStyleAttr,
    eventManager = eventManager,
) {
    /**
     * Points at the redesign layout instead of the leanback one.
     */
    override val layoutId: Int = R.layout.uma_notice_restriction_redesign
}

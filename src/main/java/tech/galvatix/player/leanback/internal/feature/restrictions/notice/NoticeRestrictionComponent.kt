/*
 * Supplies the leanback notice restriction view. All behaviour comes from
 * AbstractNoticeRestrictionComponent, and this class only chooses which layout resource is
 * inflated.
 */
package tech.galvatix.player.leanback.internal.feature.restrictions.notice

import android.content.Context
import android.util.AttributeSet
import tech.galvatix.player.R
import tech.galvatix.player.internal.core.component.EventManager
import tech.galvatix.player.internal.feature.restrictions.notice.AbstractNoticeRestrictionComponent

public class NoticeRestrictionComponent @JvmOverloads constructor(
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
     * Swapping this resource changes the whole look of the view without touching the shared
     * restriction logic.
     */
    override val layoutId: Int = R.layout.uma_notice_restriction_leanback
}

package gpm.tnt_premier.feature.analytics.events.purchase

import gpm.tnt_premier.feature.analytics.events.AbstractTypedEvent
import gpm.tnt_premier.feature.analytics.events.EventAction
import gpm.tnt_premier.feature.analytics.events.EventCategory
import gpm.tnt_premier.feature.analytics.events.EventContext
import gpm.tnt_premier.feature.analytics.events.EventGroup

/**
 * An event of the trial cancellation dialogs: the first one warns of the cancellation, the second
 * says the trial is lost (written from PurchaseEventHandler; the labels' values are derived, the
 * constant's name in snake case, as no event of the tree names them).
 */
internal class PurchaseCancelTrialPeriodDialogEvent(
    eventLabel: Label,
    eventAction: EventAction,
    eventContext: EventContext? = null,
) : AbstractTypedEvent(
    group = EventGroup.EVENT,
    category = EventCategory.PURCHASE,
    action = eventAction,
    label = eventLabel.label,
    context = eventContext,
) {

    enum class Label(val label: String) {
        CancelWarningLabel("cancel_warning"),
        TrialLostLabel("trial_lost"),
    }
}

/*
 * Holds the immutable snapshot that the subscriptions screen renders, with the tabs and tariffs
 * sections wrapped in States and starting as Pending until data arrives.
 */
package one.premier.ui.subscriptions.handheld.impl.ui.view

import gpm.premier.component.presentationlayer.Pending
import gpm.premier.component.presentationlayer.States
import one.premier.base.common.IState
import one.premier.ui.subscriptions.handheld.impl.domain.flux.entity.SubscriptionDescription
import one.premier.ui.subscriptions.handheld.impl.domain.flux.entity.SubscriptionTab
import one.premier.ui.subscriptions.handheld.impl.ui.entity.BenefitUi
import one.premier.ui.subscriptions.handheld.impl.ui.entity.TariffUi

/**
 * Unlike the other loadable sections, benefits is a nullable States that starts as null rather
 * than Pending, so readers must handle both absence and each load state; all boolean flags default
 * to false, so a fresh state hides the cancel button.
 */
internal data class SubscriptionsViewState(

    val subscriptionTabs: States<List<SubscriptionTab>> = Pending(),
    val selectedSubscriptionTab: SubscriptionTab? = null,
    val description: SubscriptionDescription? = null,
    val tariffs: States<List<TariffUi>> = Pending(),
    val advantagesHeader: String? = null,
    val benefits: States<List<BenefitUi>>? = null,
    val isRefreshing: Boolean = false,
    val isCancelSubscriptionsButtonVisible: Boolean = false,

    // Feature Flags
    val isMoveSubscriptionButtonFlagOn: Boolean = false,

    val isCheckSubscriptionFreeze: Boolean = false
) : IState

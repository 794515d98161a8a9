package one.premier.features.profile

import gpm.tnt_premier.features.account.businesslayer.managers.AccountManager
import gpm.tnt_premier.features.account.businesslayer.managers.SubscriptionStore
import one.premier.core.connectivity.ConnectivityStateFeature

/**
 * Reads the buy state from the account, its purchases (the subscription store) and the
 * connection state.
 */
class BuyStateMapper(
    private val accountManager: AccountManager,
    private val purchaseManager: SubscriptionStore,
    private val connectionMonitor: ConnectivityStateFeature,
) : IBuyStateMapper

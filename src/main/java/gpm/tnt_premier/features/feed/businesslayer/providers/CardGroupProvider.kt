package gpm.tnt_premier.features.feed.businesslayer.providers

import gpm.tnt_premier.legacy.ILegacyCardGroupInteractor
import gpm.tnt_premier.server.datalayer.INetworkMetadata
import gpm.tnt_premier.server.datalayer.accessors.IUmaOnlineAccessor
import javax.inject.Inject

/**
 * Holds what the card group screens load through: the UMA accessor, the legacy (rx) card group
 * interactor and the network metadata. Toothpick sets the fields after construction
 * (CardGroupProvider__MemberInjector).
 */
class CardGroupProvider {

    @Inject
    lateinit var api: IUmaOnlineAccessor

    @Inject
    lateinit var legacyImplementation: ILegacyCardGroupInteractor

    @Inject
    lateinit var metadata: INetworkMetadata
}

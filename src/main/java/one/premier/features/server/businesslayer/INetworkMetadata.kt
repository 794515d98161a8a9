package one.premier.features.server.businesslayer

/**
 * The network metadata interface is declared in gpm.tnt_premier.server.datalayer; this name is the
 * one the one.premier features import.
 */
typealias INetworkMetadata = gpm.tnt_premier.server.datalayer.INetworkMetadata

package one.premier.features.profile

/**
 * Maps the account's purchases to the profile screen's buy state (profileModule binds
 * BuyStateMapper to it).
 */
interface IBuyStateMapper

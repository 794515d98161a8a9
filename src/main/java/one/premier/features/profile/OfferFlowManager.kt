package one.premier.features.profile

/**
 * Runs the offer flow within the lifecycle it was created with (a Koin parameter).
 */
interface OfferFlowManager

package one.premier.features.profile

/**
 * Coordinates the kids profile edit flow.
 */
interface Coordinator

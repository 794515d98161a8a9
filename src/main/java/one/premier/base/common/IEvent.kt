package one.premier.base.common

/**
 * The same IEvent as in one.premier.base.flux, under the package some screens import it from.
 */
typealias IEvent = one.premier.base.flux.IEvent

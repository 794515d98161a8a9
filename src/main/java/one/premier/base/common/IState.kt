package one.premier.base.common

/**
 * The same IState as in one.premier.base.flux, under the package some screens import it from.
 */
typealias IState = one.premier.base.flux.IState

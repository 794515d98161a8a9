package one.premier.base.common

/**
 * The same IAction as in one.premier.base.flux, under the package some screens import it from.
 */
typealias IAction = one.premier.base.flux.IAction

/*
 * Declares an empty sealed class; its subclasses must share this package and module.
 */
package one.premier.features.shorts.businesslayer.player

sealed class PlayerWrapper {
}

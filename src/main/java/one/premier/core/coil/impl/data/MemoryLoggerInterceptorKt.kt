/*
 * Holds the shared log tag used by this package.
 */
package one.premier.core.coil.impl.data

internal const val TAG = "Coil"

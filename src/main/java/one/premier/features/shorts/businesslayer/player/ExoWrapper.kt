/*
 * Sealed root of three cases: a MediaItem, an ExoPlayer, or a marker object.
 */
package one.premier.features.shorts.businesslayer.player

sealed class ExoWrapper

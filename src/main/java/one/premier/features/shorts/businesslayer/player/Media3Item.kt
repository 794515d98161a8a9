/*
 * ExoWrapper case that carries a Media3 MediaItem, with data-class value equality.
 */
package one.premier.features.shorts.businesslayer.player

import androidx.media3.common.MediaItem

data class Media3Item(val mediaItem: MediaItem) : ExoWrapper()

/*
 * Tags a DrmSessionManager as Unsupported, Default or Drm. Because the class is sealed, callers
 * can branch on it exhaustively with when.
 */
package tech.galvatix.player.internal.feature.playback

import androidx.media3.exoplayer.drm.DrmSessionManager

internal sealed class UmaDrmSessionManager(open val instance: DrmSessionManager) {

    class Unsupported(instance: DrmSessionManager) : UmaDrmSessionManager(instance) {

        /**
         * Each subclass overrides instance with its own field, which holds the same manager passed
         * to the parent.
         */
        override val instance: DrmSessionManager = instance
    }

    class Default(instance: DrmSessionManager) : UmaDrmSessionManager(instance) {

        override val instance: DrmSessionManager = instance
    }

    class Drm(instance: DrmSessionManager) : UmaDrmSessionManager(instance) {

        override val instance: DrmSessionManager = instance
    }
}

package tech.galvatix.player.internal.feature.playback

import valvovia.Z2.o

/**
 * The subclasses differ only in type, so callers can branch on the kind while using the same
 * instance.
 */
internal sealed class UmaDrmSessionManager(open val instance: o) {

    class Unsupported(instance: o) : UmaDrmSessionManager(instance) {

        override val instance: o = instance
    }

    class Default(instance: o) : UmaDrmSessionManager(instance) {

        override val instance: o = instance
    }

    class Drm(instance: o) : UmaDrmSessionManager(instance) {

        override val instance: o = instance
    }
}

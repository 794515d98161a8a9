/*
 * Exposes one read-write mute flag that implementations must store.
 */
package one.premier.features.shorts.businesslayer.providers

interface IShortsProvider {
    var isMute: Boolean
}

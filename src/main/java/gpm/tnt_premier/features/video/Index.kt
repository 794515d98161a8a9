/*
 * Toothpick module that binds the video and channel managers and providers each to their own
 * class, so injecting any of these four types yields that concrete class.
 */
package gpm.tnt_premier.features.video

import gpm.tnt_premier.features.video.businesslayer.managers.VideoManager
import gpm.tnt_premier.features.video.businesslayer.providers.VideoProvider

import one.premier.video.businesslayer.managers.ChannelManager
import one.premier.video.businesslayer.providers.ChannelProvider

import toothpick.config.Module

class Index : Module() {
    init {
        bind(VideoManager::class.java).to(VideoManager::class.java).singletonInScope()
        // Providers are not singletons like the managers; each request gets a new instance.
        bind(VideoProvider::class.java).to(VideoProvider::class.java).instancesInScope()
        bind(ChannelManager::class.java).to(ChannelManager::class.java).singletonInScope()
        bind(ChannelProvider::class.java).to(ChannelProvider::class.java).instancesInScope()
    }
}

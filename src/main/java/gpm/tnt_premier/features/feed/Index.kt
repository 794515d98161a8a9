/*
 * Toothpick module for the feed feature's business classes. FeedManager is one shared instance per
 * scope, and FeedMapper is a single object made when the module is built. Each provider binding
 * creates instances in the scope where the module is installed.
 */
package gpm.tnt_premier.features.feed

import android.content.Context
import gpm.tnt_premier.features.feed.businesslayer.managers.FeedManager
import gpm.tnt_premier.features.feed.businesslayer.mapper.FeedMapper
import gpm.tnt_premier.features.feed.businesslayer.providers.CardGroupProvider
import gpm.tnt_premier.features.feed.businesslayer.providers.FeedProvider
import toothpick.config.Module

internal class Index(context: Context) : Module() {
    init {
        bind(FeedManager::class.java)
            .to(FeedManager::class.java)
            .singletonInScope()
        // The mapper is built here rather than through injection, so every request gets this same
        // object.
        bind(FeedMapper::class.java)
            .toInstance(FeedMapper())
        bind(CardGroupProvider::class.java)
            .to(CardGroupProvider::class.java)
            .instancesInScope()
        bind(FeedProvider::class.java)
            .to(FeedProvider::class.java)
            .instancesInScope()
    }
}

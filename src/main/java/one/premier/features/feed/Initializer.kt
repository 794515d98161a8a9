/*
 * Initializer for the feed feature: create registers a FeedModule with Injector and returns what
 * register gives back.
 */
package one.premier.features.feed

import android.content.Context
import valvovia.feed.FeedModule
import one.premier.base.injector.AbstractModule
import one.premier.base.injector.Injector
import one.premier.features.initializator.AbstractInitializer

class Initializer : AbstractInitializer<AbstractModule>() {
    override fun create(context: Context): AbstractModule = Injector.register(FeedModule(0))
}

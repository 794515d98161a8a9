/*
 * Registers the Google push strategy provider and push manager with Toothpick.
 */
package one.premier.features.pushwoosh.google

import one.premier.features.pushwoosh.PushStrategyProvider
import one.premier.features.pushwoosh.businesslayer.managers.AbstractPushManager
import one.premier.features.pushwoosh.google.businesslayer.managers.PushManager

import toothpick.config.Module

/***
 * Use this class to install push bindings to Toothpick DI
 */
class Index : Module() {
    init {
        // toInstance binds one object created when this module is built, so every injection shares
        // that same object.
        bind(PushStrategyProvider::class.java).toInstance(GooglePushStrategyProvider())
        bind(AbstractPushManager::class.java).toInstance(PushManager())
    }
}

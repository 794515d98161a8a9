/*
 * Creates the Google push DI module, installs it into the "app scope" Toothpick scope, and returns
 * that module instance.
 */
package one.premier.features.pushwoosh.google

import android.content.Context

import one.premier.features.initializator.AbstractInitializer

import toothpick.Toothpick

class PushInitializer : AbstractInitializer<Index>() {

    override fun create(context: Context): Index {
        val index = Index()
        Toothpick.openScope("app scope").installModules(index)
        return index
    }
}

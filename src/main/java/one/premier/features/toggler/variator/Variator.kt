package one.premier.features.toggler.variator

import android.content.Context
import gpm.tnt_premier.VariatorConfigListener
import one.premier.features.toggler.Toggler
import one.premier.features.toggler.variator.sources.LocalSource
import one.premier.features.toggler.variator.sources.VariatorSource

/**
 * Registers the variator flags in Toggler: the config saved by the last launch is applied at
 * once, and a fresh one is fetched.
 */
object Variator {

    fun init(context: Context, vararg listeners: VariatorConfigListener) {
        val source = VariatorSource(context, listeners.toList())
        source.applyConfig()
        Toggler.addSource(source)
        Toggler.setLocalSource(LocalSource(context))
        source.reloadConfig()
    }
}

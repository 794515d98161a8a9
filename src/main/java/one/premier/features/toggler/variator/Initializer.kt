/*
 * Builds the shared Toggler at startup by attaching a variator source and a local source, both
 * made from the given context; apply returns that same Toggler once configured.
 */
package one.premier.features.toggler.variator

import android.content.Context

import one.premier.features.initializator.AbstractInitializer
import one.premier.features.toggler.Toggler
import one.premier.features.toggler.variator.sources.LocalSource
import one.premier.features.toggler.variator.sources.VariatorSource

class Initializer : AbstractInitializer<Toggler>() {
    override fun create(context: Context): Toggler {
        return Toggler.apply {
            addSource(VariatorSource(context))
            setLocalSource(LocalSource(context))
        }
    }
}

/*
 * Base class for initialization listeners with four open callbacks, each empty by default, so a
 * subclass overrides only the stages it needs. Each callback receives the Context, and the
 * initializers either as one list or grouped in a map under string keys.
 */
package one.premier.features.initializator

import android.content.Context

public abstract class AbstractInitializationListener {

    /**
     * Unlike the other callbacks, this one also receives the full set of listeners.
     */
    public open fun modulesPrepared(
        context: Context,
        listeners: Set<AbstractInitializationListener>,
        initializers: Map<String, List<AbstractInitializer<Any>>>
    ) {
        // No default action.
    }

    public open fun baseModulesInitialized(
        context: Context,
        initializers: List<AbstractInitializer<Any>>
    ) {
        // No default action.
    }

    public open fun startupModulesInitialized(
        context: Context,
        initializers: List<AbstractInitializer<Any>>
    ) {
        // No default action.
    }

    public open fun modulesInitialized(
        context: Context,
        initializers: Map<String, List<AbstractInitializer<Any>>>
    ) {
        // No default action.
    }
}

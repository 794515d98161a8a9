/*
 * Extends KillableObject so that onLaunch runs at most once and is skipped when the object is
 * already killed; subclasses supply onLaunch and onKill.
 */
package ru.renritec.adsdk.sdk.internal.common.clazz.base

import androidx.annotation.AnyThread
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Объект, хранящий своё состояние запуска [launched].
 */
internal abstract class SingleLaunchObject : KillableObject(), SingleLaunch {
    
    protected companion object {
        const val LAUNCHED_LOG = "попытка запуска уже запущенного экземпляра"
    }
    
    private val launched = AtomicBoolean(false)
    
    @AnyThread
    final override fun launch() {
        if (killed.get()) {
            return
        }
        // compareAndSet lets only the first of concurrent callers through, so repeated launch
        // calls are ignored without error.
        if (!launched.compareAndSet(false, true)) {
            return
        }
        onLaunch()
    }
    
    /**
     * Реализация логики запуска.
     */
    @AnyThread
    abstract fun onLaunch()
}

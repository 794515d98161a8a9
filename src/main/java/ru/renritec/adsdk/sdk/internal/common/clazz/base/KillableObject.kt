package ru.renritec.adsdk.sdk.internal.common.clazz.base

import androidx.annotation.AnyThread
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Объект, хранящий своё состояние уничтожения [killed].
 */
internal abstract class KillableObject : Killable {

    protected companion object {
        const val KILLED_LOG = "попытка использования уничтоженного экземпляра"
    }

    protected val killed = AtomicBoolean(false)

    /**
     * @return тэг для логов
     */
    abstract val tag: String

    @AnyThread
    fun ifNotKilled(debugLogStr: String? = null, block: () -> Unit) {
        // The flag is checked once before block, so a kill while block runs does not stop it.
        if (!killed.get()) {
            block()
        }
    }

    /**
     * @return уничтожен ли экземпляр класса.
     */
    fun isKilled() = killed.get()

    @AnyThread
    final override fun kill() {
        // compareAndSet lets only the first caller on any thread run onKill; later calls do
        // nothing.
        if (killed.compareAndSet(false, true)) {
            onKill()
        }
    }

    /**
     * Реализация логики уничтожения.
     */
    @AnyThread
    abstract fun onKill()
}

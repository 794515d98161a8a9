package ru.renritec.adsdk.sdk.internal.common.clazz.base

import androidx.annotation.CallSuper

/**
 * Объект, хранящий своё состояние уничтожения [killed].
 */
internal abstract class KillableOld {

    protected companion object {
        const val KILLED_LOG = "попытка использования уничтоженного экземпляра"
    }

    /**
     * @return тэг для логов
     */
    abstract val tag: String

    /**
     * Once set to true, it is never reset.
     */
    private var killed = false

    fun ifNotKilled(ifKilledLogPrefix: String? = null, block: () -> Unit) {
        if (!killed) {
            block()
        }
    }

    /**
     * @return уничтожен ли экземпляр класса.
     */
    fun isKilled() = killed

    /**
     * Overrides must call super so that killed is set; repeated calls just set it again.
     */
    @CallSuper
    open fun kill() {
        killed = true
    }
}

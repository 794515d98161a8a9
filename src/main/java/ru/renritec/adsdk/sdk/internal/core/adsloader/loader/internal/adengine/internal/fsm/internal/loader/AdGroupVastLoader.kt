package ru.renritec.adsdk.sdk.internal.core.adsloader.loader.internal.adengine.internal.fsm.internal.loader

/**
 * Загрузчик Vast документов для [AdvertItemAdGroup].
 */
internal interface AdGroupVastLoader {

    /**
     * Выполнить активацию загрузчика.
     */
    fun activate()

    /**
     * Добавить к тегу логирования загрузчика тег родительского загрузчика [logTag].
     */
    fun attachParentLogTag(logTag: String)

    /**
     * Выполнить деактивацию загрузчика.
     */
    fun deactivate()

}

package ru.valvoro.ctc_android_adsdk

import ru.valvoro.interfaces.PlayerListener

/**
 * Also receives player events through PlayerListener.
 */
interface AdController : PlayerListener {

    /**
     * Установка параметров рекламы.
     * @param initData Данные, используемые для подготовки рекламы
     */
    @Throws(Exception::class)
    fun initialize(initData: Any)
    fun refresh()
    fun cancel()

    companion object

}

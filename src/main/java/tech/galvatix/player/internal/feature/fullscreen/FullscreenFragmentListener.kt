package tech.galvatix.player.internal.feature.fullscreen

import tech.galvatix.player.internal.core.component.screenstate.ScreenState

/**
 * Внутренний интерфейс для взаимодействия фрагмента для фуллскрина с View.
 *
 */
internal interface FullscreenFragmentListener {

    /**
     * Вызов смены ориентации фуллскрина
     * @param screenState текущий состояние ориентации фуллскрина
     */
    fun onChangeOrientation(screenState: ScreenState)

    /**
     * Вызывается при закрытии фрагмента фуллскрина.
     */
    fun onFragmentClosed()

    /**
     * Оповещение компонентов плеера о закрытии фрагмента фуллскрина.
     */
    fun notifyFragmentClosed()

    /**
     * Вызывается после того, как виджет компонента добавлен во фрагмент фуллскрина.
     */
    fun onVisualComponentInjected()
}

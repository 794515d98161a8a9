package tv.valvoro.ads.listeners

import android.view.KeyEvent
import ru.valvoro.interfaces.AdView

/**
 * Переопределяемые методы для получения событий от AdView.
 */
internal open class AdViewListener {

    /**
     * Событие, вызываемое в ходе проигрывания рекламы
     * @property view рекламная вью, инициировашая событие
     */
    open fun onAdStart(view: AdView) = Unit

    /**
     * Событие, вызываемое в ходе проигрывания рекламы
     * @property view рекламная вью, инициировашая событие
     */
    open fun onAdFirstQuartile(view: AdView) = Unit

    /**
     * Событие, вызываемое в ходе проигрывания рекламы
     * @property view рекламная вью, инициировашая событие
     */
    open fun onAdMidpoint(view: AdView) = Unit

    /**
     * Событие, вызываемое в ходе проигрывания рекламы
     * @property view рекламная вью, инициировашая событие
     */
    open fun onAdThirdQuartile(view: AdView) = Unit

    /**
     * Событие, вызываемое в ходе проигрывания рекламы
     * @property view рекламная вью, инициировашая событие
     */
    open fun onAdFinished(view: AdView) = Unit

    /**
     * Событие, вызываемое в ходе проигрывания рекламы
     * @property view рекламная вью, инициировашая событие
     */
    open fun onAdError(view: AdView) = Unit

    /**
     * Событие, вызываемое при таймауте
     * @property view рекламная вью, инициировашая событие
     */
    open fun onAdTimeout(view: AdView) = Unit

    /**
     * Событие, вызываемое при нажатии клавиш
     * @property keyCode клавиша на пульте
     * @property event keyEvent системное событие, в ходе которого произошло нажатие клавиши
     */
    open fun onKeyPressed(keyCode: Int, event: KeyEvent?) = Unit

}

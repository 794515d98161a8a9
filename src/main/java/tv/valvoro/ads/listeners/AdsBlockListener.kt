package tv.valvoro.ads.listeners

import tv.valvoro.ads.entries.AdData

/**
 * Переопределяемые методы для получения событий от AdsBlock.
 */
public open class AdsBlockListener {

    /**
     * Событие, вызываемое при начале рекламного блока
     */
    public open fun onAdsBlockStarted() = Unit

    /**
     * Событие, вызываемое при запросе рекламы
     *
     * @property adData модель данных из вастов
     */
    public open fun onAdRequest(adData: AdData) = Unit

    /**
     * Событие, вызываемое при ошибке в процессе загрузки рекламы
     *
     * @property vastUrl ссылка на вастку, при которой произошла ошибка
     * @property error ошибка
     */
    public open fun onAdRequestError(vastUrl: String, error: Throwable) = Unit

    /**
     * Событие, вызываемое при завершении подготовки рекламы
     *
     * @property hasCreatives есть ли креативы
     */
    public open fun onAdPrepared(hasCreatives: Boolean) = Unit

    /**
     * Событие, вызываемое при завершении рекламного блока
     */
    public open fun onAdsBlockCompleted() = Unit


}

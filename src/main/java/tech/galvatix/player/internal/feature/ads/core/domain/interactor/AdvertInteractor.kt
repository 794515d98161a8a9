package tech.galvatix.player.internal.feature.ads.core.domain.interactor

import tech.galvatix.player.pub.component.advert.Advert

/**
 * The implementation reads the size from setVideoSize when fetchAdvert runs, so set the size first
 * or creatives are matched against 0x0.
 */
internal interface AdvertInteractor {

    /**
     * Получить объект, репрезентующий рекламную информацию, по предоставленным данным рекламы в [advert].
     * Метод следует вызывать на [Dispatchers.Default].
     * @param advert нативные данные рекламы, предоставленные пользователем
     * @return результат работы: ошибка или данные рекламы
     */
    suspend fun fetchAdvert(advert: Advert): AdvertResult

    /**
     * Указать размеры видео, по которому подбирать соответствующую медиафайлу рекламу.
     * Этот метод обязательно вызывать, иначе предпочтительным значением будет 0x0.
     * @param width ширина video
     * @param height высота video
     */
    fun setVideoSize(width: Int, height: Int)
}

package ru.renritec.adsdk.sdk.internal.core.advertitem.model

import ru.renritec.adsdk.sdk.internal.common.clazz.lightweight.time.Ms

/**
 * @property originalName имя из настроек рекламы
 * @property templateUrl URL шаблона загрузки VAST
 * @property xmlTimeout таймаут загрузки XML в мс
 * @property adTimeout валидное время загрузки рекламы в мс
 */
internal class AdvertItemAdBreak(
    val originalName: String,
    val templateUrl: String,
    val xmlTimeout: Ms,
    val adTimeout: Ms
)

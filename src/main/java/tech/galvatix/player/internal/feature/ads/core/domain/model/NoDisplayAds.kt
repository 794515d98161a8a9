package tech.galvatix.player.internal.feature.ads.core.domain.model

/**
 * Ошибка загрузки рекламы, когда рекламу не получилось показать
 */
internal object NoDisplayAds : AdvertError

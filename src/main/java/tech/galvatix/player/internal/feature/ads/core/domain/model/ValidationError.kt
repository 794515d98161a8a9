package tech.galvatix.player.internal.feature.ads.core.domain.model

/**
 * Ошибка валидации
 */
internal object ValidationError : AdvertError

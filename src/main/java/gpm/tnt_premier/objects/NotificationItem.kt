package gpm.tnt_premier.objects

import gpm.tnt_premier.objects.feed.GallerySectionInfo

/**
 * Элемент уведомления
 *
 * @property parent родительская секция (может быть null)
 * @property itemId идентификатор сущности
 */
internal data class NotificationItem(val parent: GallerySectionInfo?, val itemId: String)

package gpm.tnt_premier.objects

/**
 * Класс представляющий собой рекламный идентификатор устройства.
 */
abstract class AdvertisingId(val value: String)

package gpm.tnt_premier.handheld.businesslayer.objects

/**
 * No fields, so instances differ only by identity and stack trace.
 */
class PlayerError : RuntimeException() // просто исключение, когда встретились ошибки плеера

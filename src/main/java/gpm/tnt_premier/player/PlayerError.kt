package gpm.tnt_premier.player

/**
 * Класс ошибки, хранящий более детальную причину ошибки.
 */
class PlayerError(
    val error: Any?
) : RuntimeException()

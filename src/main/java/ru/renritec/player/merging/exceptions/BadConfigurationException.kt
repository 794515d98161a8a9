package ru.renritec.player.merging.exceptions

/**
 * Исключение, возникающее при ошибке конфигурации.
 */
class BadConfigurationException(
    override val message: String?,
) : Exception()

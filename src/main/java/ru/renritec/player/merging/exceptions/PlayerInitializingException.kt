package ru.renritec.player.merging.exceptions

/**
 * Плеер недоступен.
 */
public const val ERROR_CODE_PLAYER_NOT_AVAILABLE = 1000_001

/**
 * Ошибка инициализации плеера.
 */
public const val ERROR_CODE_PLAYER_INITIALIZING_FAILED = 1000_002

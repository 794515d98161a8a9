package ru.valvoro.models

/**
 * Params of a Siren ad roll: its type and the limit of ads it may play; either may be absent.
 */
class SirenAdRollParams(
    val type: String?,
    val limiter: Int?,
)

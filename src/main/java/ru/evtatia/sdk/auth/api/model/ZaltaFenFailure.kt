package ru.evtatia.sdk.auth.api.model

import kotlinx.parcelize.Parcelize

/**
 * Failure which means zaltaFen failed.
 *
 */
@Parcelize
object ZaltaFenFailure : Failure()

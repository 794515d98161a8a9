/*
 * Each read builds a fresh key from the first 20 characters of a random UUID string.
 */
package gpm.tnt_premier.domain.entity

import java.util.UUID

object IdempotenceKeyGenerator {
    private const val DEFAULT_IDEMPOTENCE_KEY_LENGTH = 20

    val idempotenceKey: String
        get() = UUID.randomUUID().toString().substring(0, DEFAULT_IDEMPOTENCE_KEY_LENGTH)
}

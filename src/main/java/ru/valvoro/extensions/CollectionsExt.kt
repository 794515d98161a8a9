/*
 * Merges a list of linear creatives into one creative, keeping the order of the input.
 */
package ru.valvoro.extensions

import ru.valvoro.models.Creative

fun List<Creative.Linear>.mapToSingleCreativeList(): List<Creative.Linear> {
    val creativesList = this.toMutableList()
    when {
        this.isNotEmpty() -> {
            // Each later creative is added into the first with +=, so [A, B, C] becomes [A] with B
            // then C merged into A.
            val creativeForAppend = creativesList.firstOrNull() ?: return emptyList()
            creativesList.remove(creativeForAppend)
            creativesList.forEach { creative ->
                creativeForAppend += creative
            }
            return listOf(creativeForAppend)
        }

        else -> return emptyList()
    }
}

/*
 * One roll entry from JSON: a URL and its type, either of which may be null.
 */
package ru.valvoro.models

class SirenAdItem(
    val item: String?,
    val type: RollItemType?,
)

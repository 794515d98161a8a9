/*
 * Pairs one ad URL with its roll item type.
 */
package ru.valvoro.models

class RollURLItem(var url: String, val type: RollItemType)

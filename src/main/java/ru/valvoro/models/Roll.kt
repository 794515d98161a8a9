/*
 * Holds the ad URLs of one roll, plus an optional promo URL.
 */
package ru.valvoro.models

data class Roll(var urls: List<RollURLItem>, var promo: String? = null)

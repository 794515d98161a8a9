/*
 * Ad meta for VAST ads, carrying a mutable exclusivity flag.
 */
package ru.valvoro.interfaces.adstate

class VastAdMeta(
    var isExclusive: Boolean,
) : AdMeta

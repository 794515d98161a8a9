package ru.valvoro.interfaces.adstate

/**
 * The meta of a slot that has no banner of its own: it is filled with programmatic ads.
 */
interface NoBannerAdMeta : AdMeta

package ru.valvoro.tvis.adstate

/**
 * What a TVIS ad view or content provider tells about the ad it holds once the ad is loaded.
 */
interface AdMeta

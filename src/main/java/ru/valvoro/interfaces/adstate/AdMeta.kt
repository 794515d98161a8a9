package ru.valvoro.interfaces.adstate

/**
 * What an ad view or content provider tells about the ad it holds once the ad is loaded.
 */
interface AdMeta

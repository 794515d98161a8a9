package ru.valvoro.ctc_android_adsdk.adSettings

/**
 * Settings of Nsk ads; they need no more than the settings shared by every kind of ad.
 */
interface NskAdSettings : AdSettings

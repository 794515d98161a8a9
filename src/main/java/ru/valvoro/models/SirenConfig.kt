package ru.valvoro.models

/**
 * The "config" part of Siren data: its ad rolls, null when the "ad" key is absent.
 */
class SirenConfig(val ad: SirenAd?)

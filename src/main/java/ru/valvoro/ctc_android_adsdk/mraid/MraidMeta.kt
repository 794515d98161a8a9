package ru.valvoro.ctc_android_adsdk.mraid

import ru.valvoro.interfaces.adstate.AdMeta

/**
 * The meta an MRAID ad view tells about its ad: it carries no data of its own.
 */
class MraidMeta : AdMeta

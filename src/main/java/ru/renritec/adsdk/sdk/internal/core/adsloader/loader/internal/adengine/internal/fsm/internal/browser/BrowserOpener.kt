package ru.renritec.adsdk.sdk.internal.core.adsloader.loader.internal.adengine.internal.fsm.internal.browser

import android.content.Context
import java.lang.ref.WeakReference

/**
 * Реализует открытие url в браузере.
 */
interface BrowserOpener {
    /**
     * Перейти в браузер по [url]
     * @param url url по которому нужно открыть в браузере.
     * @param activityRef [Context], из которого происходит переход в браузер.
     */
    fun openBrowser(url: String, activityRef: WeakReference<Context>)

    /**
     * Сбросить состояние [BrowserOpener].
     */
    fun resetState()
}

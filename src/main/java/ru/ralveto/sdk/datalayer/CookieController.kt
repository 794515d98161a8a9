package ru.ralveto.sdk.datalayer

import android.webkit.CookieManager

import androidx.core.content.edit

import ru.ralveto.sdk.PrefsFactory
import ru.ralveto.sdk.log.GidLogger

/**
 * Класс отвечает за сохранение и подгрузку кук
 */
internal object CookieController {

    /**
     * The preferences file is opened on first use, not when the object is initialised.
     */
    private val prefsLazy = lazy {
        PrefsFactory.getOrCreate("GidCookiePreferences")
    }

    fun getSavedCookies() = prefsLazy.value.getString("cookies", null)

    /**
     * Подгружает сохраненные куки для хоста по ссилке url
     */
    fun loadCookies(url: String, cookies: String) {
        GidLogger.d("loadCookies: $cookies")

        // Each ";"-separated part is set as its own cookie for url.
        cookies
            .split(";")
            .forEach { cookie ->
                CookieManager.getInstance().setCookie(url, cookie)
            }
    }

    /**
     * Сохраняет куки из веб-вью
     */
    fun saveCookies(url: String) {
        val cookies = CookieManager.getInstance().getCookie(url)

        // commit = true writes before returning; a null from getCookie removes the saved entry.
        prefsLazy.value.edit(commit = true) {
            putString("cookies", cookies)
        }
    }
}

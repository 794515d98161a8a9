package ru.renritec.adsdk.sdk.internal.common.util

import androidx.annotation.AnyThread

/**
 * Простейший парсер строки запроса. Не проверяет валидность ссылки.
 * Имя параметра ищется целиком (после ? или & и перед =) без учета регистра, значение берется до следующего &.
 */
@AnyThread
public fun getQueryParam(param: String, url: String): String? {
    val paramKeyTyped = Regex("[?&]${Regex.escape(param)}=", RegexOption.IGNORE_CASE).find(url)?.range?.first?.plus(1) ?: -1
    if (paramKeyTyped < 0) return null
    val paramTypedEnd = url.indexOf('&', paramKeyTyped)
    val paramValueTypedEnd = if (paramTypedEnd >= 0) paramTypedEnd else url.length
    //+1 за =
    return url.substring(paramKeyTyped + param.length + 1, paramValueTypedEnd)
}

package ru.ralveto.sdk.businesslayer

import android.accounts.AuthenticatorException
import android.accounts.OperationCanceledException

import java.io.IOException

import org.json.JSONException

import ru.ralveto.sdk.datalayer.GidConfigProvider
import ru.ralveto.sdk.objects.GidConfig

/**
 * Общий абстрактный класс запросов к серверу.
 *
 * @param <RESPONSE> - объект ответа.
 */
abstract class AbstractRequest<RESPONSE> {

    /**
     * Reads GidConfigProvider.config on every access rather than keeping it in the request.
     */
    val config: GidConfig get() = GidConfigProvider.config

    /**
     * Запускает запрос к серверу.
     *
     * @return загрузка и/или обработка ответа сервера.
     */
    @Throws(AuthenticatorException::class, OperationCanceledException::class, IOException::class, JSONException::class)
    abstract fun execute(): RESPONSE
}

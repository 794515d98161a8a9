package ru.ralveto.sdk.objects

import ru.ralveto.sdk.datalayer.BackendPathProvider
import ru.ralveto.sdk.datalayer.IBackendApi

/**
 * Only clientId, backendBaseUrl and scope have no defaults, so every caller must pass them. The
 * other fields fall back to empty strings or collections, false flags (sentryCapturingEnabled is
 * the one true flag), or null. Since this is a data class, equals and copy cover every property,
 * so two configs that differ only in customHeaders are unequal.
 */
data class GidConfig(
    /**
     * Идентификатор оператора.
     */
    val clientId: String,
    /**
     * Ключ оператора.
     */
    val secret: String = "",
    /**
     * Хост Авторизационного Сервера.
     */
    val baseUrl: String = "https://auth.example",
    /**
     * Хост Бэка. Обязательный параметр.
     */
    val backendBaseUrl: String,
    /**
     * Ключ оператора для механизма Web SSO.
     */
    val writeKey: String = "web_sso:p:WRITE_KEY_PLACEHOLDER",
    /**
     * Запрашиваемые разрешения. Обязательный параметр.
     */
    val scope: String,
    /**
     * Тип устройства. По-умолчанию: MOBILE.
     */
    val deviceType: String = "MOBILE",
    /**
     * Адрес для редиректа при авторизации.
     */
    val loginRedirectUri: String = "",
    /**
     * Адрес для редиректа при выходе из учетной записи.
     */
    val logoutRedirectUri: String = "",
    /**
     * Список якорных приложений.
     */
    val anchorApps: List<String> = emptyList(),
    /**
     * Client secret.
     */
    val clientSecret: String = "secret",
    /**
     * Идентификатор клиента.
     */
    val cid: String = "",
    /**
     * Идентификатор текущей сессии.
     */
    val sessionId: String = "",
    /**
     * Идентификатор устройства AppMetrica.
     */
    val appmetricaDeviceId: String = "",
    /**
     * Название продукта SDK.
     */
    val productName: String = "",
    val customHeaders: Map<String, String> = emptyMap(),
    /**
     * Провайдер путей для API бэкенда
     */
    val backendPath: BackendPathProvider = BackendPathProvider(),
    /**
     * Класс реализации API бэкенда; null, если не задан.
     */
    val backendApiClass: Class<out IBackendApi>? = null,
    val sentryCapturingEnabled: Boolean = true,
    val enableLogger: Boolean = false,
    val enableLiteApi: Boolean = false,
    val enableAuthProvider: Boolean = false,
    val externalId: String? = null,
)

/*
 * Gives access to the GidConfig registered in GidServiceLocator. Every read fetches it again, and
 * nothing is cached. config passes on any failure from the locator, while configSafe logs the
 * failure and returns null for callers that can run before initialization.
 */
package ru.ralveto.sdk.datalayer

import ru.ralveto.sdk.GidServiceLocator
import ru.ralveto.sdk.log.GidLogger
import ru.ralveto.sdk.objects.GidConfig

/**
 * Обеспечивает доступ к методам получения завившимой от инициализации конфигурации.
 */
object GidConfigProvider {
    val config: GidConfig
        get() = getInitConfig()

    val configSafe: GidConfig?
        get() {
            return try {
                getInitConfig()
            } catch (e: Exception) {
                GidLogger.e("Config is not initialized yet", e)
                null
            }
        }

    private fun getInitConfig(): GidConfig {
        return GidServiceLocator.inject(GidConfig::class.java)
    }
}

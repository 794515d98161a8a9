/*
 * Holds the services created together and returns the main one. registerCallback passes a non-null
 * config source to the config manager first. It returns kfpService whether or not a source was
 * given.
 */
package com.misavel.prevention

import com.misavel.prevention.mobile_kit.KfpService
import com.misavel.prevention.mobile_kit.KfpWhoCallsService

internal class ServiceContainer(
    val kfpService: KfpService,
    val kfpWhoCallsService: KfpWhoCallsService,
    val configManager: BaseAction,
    val resultHandler: BaseEventHandler,
    val memoryLogger: BufferedLogger,
    private val kfpMetrics: ActivationTimings
) {
    internal fun registerCallback(
        configSource: ConfigSource?
    ): KfpService {
        if (configSource != null) {
            configManager.perform(configSource)
        }
        return kfpService
    }
}

/*
 * Groups one ad group's event bus, VAST loader, VAST holder and analytics holder, and turns them
 * on or off together under a shared frozen flag. unFreeze activates them bus first and loader
 * last, and freeze deactivates them in the reverse order. Both check the flag first, so calling
 * either one twice in a row does nothing the second time. kill deactivates everything without
 * looking at or changing the flag.
 */
package ru.renritec.adsdk.sdk.internal.core.adsloader.loader.internal.adengine.internal.fsm.context

import ru.renritec.adsdk.sdk.internal.common.eventbus.EventBus
import ru.renritec.adsdk.sdk.internal.core.adsloader.loader.internal.adengine.internal.fsm.internal.analytics.AdGroupAnalyticsHolder
import ru.renritec.adsdk.sdk.internal.core.adsloader.loader.internal.adengine.internal.fsm.internal.loader.AdGroupVastSequentialLoader
import ru.renritec.adsdk.sdk.internal.core.adsloader.loader.internal.adengine.internal.fsm.internal.vast.AdGroupVastHolder

internal class BaseContextDTO(
    val adGroupIndex: Int,
    val localEventBus: EventBus,
    val adGroupVastLoader: AdGroupVastSequentialLoader,
    val adGroupVastHolder: AdGroupVastHolder,
    val adGroupAnalyticsHolder: AdGroupAnalyticsHolder,
) {

    @Volatile
    var frozen: Boolean = true
        private set

    fun freeze() {
        if (!frozen) {
            frozen = true
            adGroupVastLoader.deactivate()
            adGroupVastHolder.deactivate()
            adGroupAnalyticsHolder.deactivate()
            localEventBus.freeze()
        }
    }

    /**
     * Деактивируем всех, не меняя флаг frozen
     */
    fun kill() {
        // frozen stays false after kill on an unfrozen context, so a later unFreeze does nothing.
        // Only freeze followed by unFreeze activates the components again.
        adGroupVastLoader.deactivate()
        adGroupVastHolder.deactivate()
        adGroupAnalyticsHolder.deactivate()
        localEventBus.freeze()
    }

    fun unFreeze() {
        if (frozen) {
            frozen = false
            localEventBus.unFreeze()
            adGroupAnalyticsHolder.activate()
            adGroupVastHolder.activate()
            adGroupVastLoader.activate()
        }
    }

    /**
     * The same logTag goes to the loader and both holders; the event bus gets none.
     */
    fun attachCurrentState(logTag: String) {
        adGroupVastLoader.attachParentLogTag(logTag)
        adGroupVastHolder.attachParentLogTag(logTag)
        adGroupAnalyticsHolder.attachParentLogTag(logTag)
    }
}

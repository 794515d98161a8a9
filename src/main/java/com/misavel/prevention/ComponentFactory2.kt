/*
 * Builds two inert components: a WiFi node descriptor that drops every event it receives, and a
 * fingerprint collector whose only reaction is to answer an init request with NotSupported.
 */
package com.misavel.prevention

import com.misavel.prevention.mobile_kit.results.FingerprintResult

object ComponentFactory2 {

    fun createNoOpWiFiNodeDescriptor(): WiFiNodeDescriptor {
        return object : WiFiNodeDescriptor() {
            override suspend fun handle(v: Event2, q: ActorBase) {
                // ignores all events
            }
        }
    }

    fun createFingerprintCollector(
        wiFiNodeDescriptor: WiFiNodeDescriptor,
        ipAddressProvider: IpAddressProvider,
        eventsCounterManager: EventsCounterBase,
        eventsManager: HandlerAction,
        resultHandler: BaseEventHandler,
        configManager: BaseAction,
        eventCommonParametersManager: BaseStateEvent,
        preferencesManager: PreferencesSyncer,
    ): InitEventBase {
        // The collector passes the three managers to InitEventBase, and onExecute is empty, so it
        // never does periodic work.
        return object : InitEventBase(configManager, eventCommonParametersManager, preferencesManager) {
            override suspend fun onExecute() {
                // no-op
            }
            override suspend fun handle(v: Event2, q: ActorBase) {
                // An InitCallback gets NotSupported through its callback when one is set; a null
                // callback and every other event are ignored, and super.handle is never called.
                when (v) {
                    is InitCallback -> { v.resultCallback?.let { it(FingerprintResult.NotSupported) } }
                    else -> {}
                }
            }
        }
    }
}

package com.misavel.prevention

/**
 * Asks an advertising-id actor for its id: SessionDataCollector sends it to the Google and Huawei
 * providers at start, and AdvertisingIdEventSender answers the sender with a TakeId.
 */
internal object AdvertisingIdRequest : Event2()

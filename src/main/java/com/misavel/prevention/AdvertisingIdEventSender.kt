/*
 * Replies to AdvertisingIdRequest events with a TakeId message carrying the provider's name and
 * source.
 */
package com.misavel.prevention

/**
 * Отправитель события получения AdvertisingID.
 */
internal class AdvertisingIdEventSender(
    private val advertisingIdProvider: ItemSource,
) : ActorBase() {

    override suspend fun handle(event: Event, actor: ActorBase) {
        // Events other than AdvertisingIdRequest fall through to ActorBase handling.
        when (event) {
            is AdvertisingIdRequest -> sendAdvertisingIdEvent(actor)
            else -> super.handle(event, actor)
        }
    }

    fun sendAdvertisingIdEvent(actor: ActorBase) {
        send(TakeId(advertisingIdProvider.name, advertisingIdProvider.source), actor)
    }
}

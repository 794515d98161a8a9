/*
 * Sends statistics packets to the configured endpoint through an event queue. On construction it
 * sends a start event to itself and a config request to configManager. The start event then asks
 * preferencesManager for app preferences. Config and preference replies are cached and feed each
 * request's URL and headers. Each Payload becomes a StatRequest for httpRequester. The reply is
 * routed back to the original sender as an error or completion event, and any non-empty body goes
 * to statHandlerResponse.
 */
package com.misavel.prevention

import kotlin.time.Duration

internal class StatisticsFetcher(
  private val timeout: Duration,
  private val secureDeviceTagProvider: SecureDeviceTagProvider,
  private val preferencesManager: PreferencesManager2,
  private val httpRequester: BaseSender,
  private val statHandlerResponse: BaseMessageEvent,
  configManager: ConfigManager,
) : BaseQueueEvent() {
  /**
   * Stays null until a ConfigHolder2 arrives; packets sent before then carry a null endpoint.
   */
  private var sessionInfo: RemoteConfig2? = null
  /**
   * Until set, Last-Config-Update is sent as "0".
   */
  private var preferences: MainPreferences? = null

  init {
    send(StartEvent, this)
    send(ConfigRequestEvent, configManager)
  }

  override suspend fun handle(event: Event2, from: EventContext2) {
    when (event) {
      is StartEvent -> send(AppInfoType, preferencesManager)
      is Payload -> sendPacket(event.packet, from)
      is ConfigHolder2 -> sessionInfo = event.config
      is PreferencesAction -> preferences = event.preferences as MainPreferences
      is Response2 -> handleResponse(event.payload as SendPacketRequest, event.result as Result<StatResponse>)
      else -> super.handle(event, from)
    }
  }

  /**
   * A failure sends ErrorEvent to the sender. A success forwards a non-empty body and then always
   * sends CompleteEvent, even when the body is null or empty.
   */
  private fun handleResponse(packetReq: SendPacketRequest, result: Result<StatResponse>) {
    result.exceptionOrNull()?.also {
      send(ErrorEvent(packetReq.packet, it), packetReq.from)
    }

    result.getOrNull()?.also { resp ->
      resp.response?.takeIf { it.isNotEmpty() }?.also {
        send(ResponseEvent(it), statHandlerResponse)
      }

      send(CompleteEvent(packetReq.packet), packetReq.from)
    }
  }

  private fun sendPacket(packet: Packet, from: EventContext2) {
    // Keeps the sender so handleResponse can route the outcome back to it.
    val packetReq = SendPacketRequest(packet, from)
    val endpoint = sessionInfo?.statisticsUrl
    val headers = mapOf(
      "Content-Type" to "application/jose+json",
      "Content-Encoding" to "gzip",
      "Event-Counter" to packet.headers.counter.toString(),
      "Event-Device-Tag" to packet.headers.deviceTag,
      "Event-Session-Id" to packet.headers.sessionId,
      "Content-Length" to packet.content.size.toString(),
      "Mobile-UUID" to secureDeviceTagProvider.deviceTag,
      "Last-Config-Update" to (preferences?.lastConfigUpdate?.inWholeMilliseconds?.toString() ?: "0"),
    )
    val req = StatRequest(packetReq, endpoint, timeout, headers, packet.content)

    send(req, httpRequester)
  }

  object StartEvent : Event2()

  /**
   * Used as the StatRequest payload and recovered by a cast from Response2.payload in
   * handleResponse.
   */
  private data class SendPacketRequest(
    val packet: Packet,
    val from: EventContext2,
  )
}

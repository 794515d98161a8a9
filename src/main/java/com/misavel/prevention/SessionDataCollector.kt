/*
 * Gathers the config, the session id and both advertising ids from other actors. Once all four are
 * known, it sends each waiting actor a CommonParametersEvent built from them. On construction it
 * messages itself to start; handling that message asks the config manager, the session manager and
 * both advertising id managers for their data, and their replies arrive here as events. An actor
 * that asks with NetworkInfoType is queued and answered as soon as everything is present, at once
 * if it already is.
 */
package com.misavel.prevention

internal class SessionDataCollector(
        private val environmentData: EnvironmentData,
        private val permissionChecker: PermissionChecker,
        private val configManager: BaseAction,
        private val execSessionManager: ConfigAndPreferencesBase,
        private val serverTimeReader: TimerState2,
        private val currentTime: Clock2,
        private val advertisingIdGoogleManager: AdvertisingIdEventSender,
        private val advertisingIdHuaweiManager: AdvertisingIdEventSender
) : BaseStateEvent() {

    private var config: RemoteConfig2? = null
    private var sessionId: String? = null
    private var advertisingIdGoogle: String? = null
    private var advertisingIdHuawei: String? = null

    /**
     * Kept as a set, so an actor that asks twice before the data is ready gets one reply.
     */
    private val pendingReceivers = mutableSetOf<ActorBase>()

    init {
        send(StartMessage, this)
    }

    override suspend fun handle(event: Event2, r: ActorBase) = when (event) {
        StartMessage -> {
            send(ConfigEvent, configManager)
            send(Action2, execSessionManager)
            send(AdvertisingIdRequest, advertisingIdGoogleManager)
            send(AdvertisingIdRequest, advertisingIdHuaweiManager)
        }
        is ConfigHolder2 -> {
            config = event.config
            dispatchIfReady()
        }
        is IdAction -> {
            setSessionId(event.id)
        }
        is TakeId -> {
            setAdvertisingId(event.adId, event.providerType)
        }
        is NetworkInfoType -> {
            addReceiver(r)
        }
        else -> super.handle(event, r)
    }

    private fun setAdvertisingId(s: String?, e: AdIdProvider) {
        when (e) {
            AdIdProvider.Google -> {
                // A null id is stored as non-null, so a provider without an id still counts as
                // answered and does not hold back dispatch.
                advertisingIdGoogle = s ?: ""
            }
            AdIdProvider.Huawei -> {
                advertisingIdHuawei = s ?: ""
            }
        }

        dispatchIfReady()
    }

    private fun setSessionId(sessionId: String) {
        this.sessionId = sessionId
        dispatchIfReady()
    }

    private fun addReceiver(actor: ActorBase) {
        pendingReceivers.add(actor)
        dispatchIfReady()
    }

    /**
     * Does nothing until all four values are non-null; copying the fields to locals lets the null
     * checks smart-cast them.
     */
    private fun dispatchIfReady() {
        val config = this.config
        val sessionId = this.sessionId
        val advertisingIdGoogle = this.advertisingIdGoogle
        val advertisingIdHuawei = this.advertisingIdHuawei

        if (config != null && sessionId != null && advertisingIdGoogle != null && advertisingIdHuawei != null) {
            val commonParameters = CommonParameters(
                config.clientId,
                sessionId,
                environmentData,
                permissionChecker,
                serverTimeReader,
                currentTime,
                advertisingIdGoogle,
                advertisingIdHuawei
            )
            // Removing through the iterator empties the set while sending, so later updates reach
            // only receivers added afterwards.
            val iterator = pendingReceivers.iterator()
            while (iterator.hasNext()) {
                send(CommonParametersEvent(commonParameters), iterator.next())
                iterator.remove()
            }
        }
    }

    private object StartMessage : Event2()
}

package com.misavel.prevention

import com.misavel.prevention.mobile_kit.KfpLoginResult
import com.misavel.prevention.mobile_kit.results.KfpResult

/**
 * LoginSender is responsible for staging login requests and coordinating their delivery
 * to the backend via the event pipeline.
 *
 * It tracks pending and sent login requests, handles configuration and network state,
 * and ensures that login requests are only prepared for sending when conditions are met.
 *
 * The class also manages callbacks for login result notification and handles
 * the queuing of login events for asynchronous processing.
 */
internal class LoginSender(
    private val eventsCounterManager: EventsCounterManager,
    private val eventsManager: EventsManager,
    configManager: ConfigManager,
    private val resultHandler: BaseEventHandler,
    eventCommonParametersManager: EventCommonParametersManager,
    preferencesManager: PreferencesSyncer
) : StateActionC(configManager, eventCommonParametersManager, preferencesManager) {

    /**
     * Posted to itself from init so that setup runs inside handle, on the actor's own event loop,
     * rather than in the constructor.
     */
    private object LoginInitEvent : Event2()

    private data class UserLoginData(
        val userId: String?,
        val userName: String?,
        val result: KfpLoginResult?,
        val mobileKitResult: ((KfpResult.SendLoginResult) -> Unit)?
    )

    /**
     * Logins held back until configuration is known. Each one is either moved to sentRequests or
     * answered with a failure result.
     */
    private val pendingRequests = mutableListOf<UserLoginData>()
    /**
     * Logins waiting for an id from the counter manager. Each IntValueEvent takes one entry,
     * oldest first.
     */
    private val sentRequests = mutableListOf<UserLoginData>()
    /**
     * Keyed by the request id from IntValueEvent, which is also the packet id checked on delivery
     * results.
     */
    private val callbacksById = mutableMapOf<Int, CallbackData>()

    init {
        send(LoginInitEvent, this)
    }

    data class CallbackData(
        val event: UserLoginEvent,
        val kfpResultCallback: (KfpResult.SendLoginResult) -> Unit,
    )

    override suspend fun handle(event: Event2, sender: ActorBase) {
        when (event) {
            is LoginInitEvent -> {
                send(InitEvent, resultHandler)
                registerDependencies()
            }
            is LoginRequestEvent -> {
                enqueueLogin(event.userId, event.userName, event.result, event.callback)
            }

            is IntValueEvent -> sendNextLogin(event.value)
            is KfpResultEvent -> {
                when (val result = event.result) {
                    is KfpResult.PacketDelivered -> {
                        callbacksById[result.packet.idEvent.value]?.let {
                            it.kfpResultCallback(KfpResult.SendLoginResult.Success)
                            callbacksById.remove(result.packet.idEvent.value)
                        }
                    }

                    is KfpResult.PacketNotDelivered -> {
                        callbacksById[result.packet.idEvent.value]?.let {
                            // The entry stays in the map after a failed delivery, so a later
                            // PacketDelivered for the same id still finds the callback.
                            it.kfpResultCallback(KfpResult.SendLoginResult.ResendAfterNetworkError)
                        }
                    }

                    else -> {}
                }
            }

            else -> super.handle(event, sender)
        }
    }

    /**
     * The bad-region check runs first, so nothing is queued for a bad region even when the feature
     * is enabled.
     */
    override suspend fun onExecute() {
        if (config.userLoginEventEnabled) {
            // Если регион плохой, никуда не отправляем.
            if (preferences.isBadRegion == true) {
                failPendingLogin(KfpResult.SendLoginResult.BadRegion)
                return
            }

            // Накопленные логины перекладываются в очередь на отправку.
            pendingRequests.forEach {
                queueSend(it)
            }
            pendingRequests.clear()
        } else {
            failPendingLogin(KfpResult.SendLoginResult.DisabledInConfig)
        }
    }

    /**
     * Every pending request gets the same result. Requests without a callback are dropped
     * silently.
     */
    private fun failPendingLogin(result: KfpResult.SendLoginResult) {
        pendingRequests.iterator().let {
            while (it.hasNext()) {
                it.next().mobileKitResult?.let { cb -> cb(result) }
            }
        }
        pendingRequests.clear()
    }

    /**
     * Order of checks: a bad region wins over everything, missing configuration defers, then the
     * feature flag decides between sending and failing.
     */
    private fun enqueueLogin(
        userId: String?,
        userName: String?,
        loginResult: KfpLoginResult?,
        kfpResultCallback: ((KfpResult.SendLoginResult) -> Unit)?
    ) {
        // В случае если это кривой регион - логин не отправляем
        if (isPreferencesSet() && preferences.isBadRegion == true) {
            // Added before failPendingLogin so this caller receives BadRegion together with any
            // earlier pending ones.
            pendingRequests.add(UserLoginData(
                userId = userId,
                userName = userName,
                result = loginResult,
                mobileKitResult = kfpResultCallback
            ))
            failPendingLogin(KfpResult.SendLoginResult.BadRegion)
            return
        }

        // Пока менеджер не настроен - логины копятся в очереди на отправку.
        if (!isConfigured()) {
            pendingRequests.add(UserLoginData(
                userId = userId,
                userName = userName,
                result = loginResult,
                mobileKitResult = kfpResultCallback
            ))
            return
        }

        // Очищаем очередь логинов в случае, если эта фича была включена.
        if (config.userLoginEventEnabled) {
            // Обрабатываем все логины, которые ранее копились в очереди.
            pendingRequests.forEach {
                // Older pending logins are queued ahead of the new one, which keeps arrival order.
                queueSend(it)
            }
            pendingRequests.clear()
            queueSend(UserLoginData(
                userId = userId,
                userName = userName,
                result = loginResult,
                mobileKitResult = kfpResultCallback
            ))
            return
        }

        pendingRequests.add(UserLoginData(
            userId = userId,
            userName = userName,
            result = loginResult,
            mobileKitResult = kfpResultCallback
        ))
        failPendingLogin(KfpResult.SendLoginResult.DisabledInConfig)
    }

    /**
     * Each successful add asks the counter manager for one id. The reply arrives as an
     * IntValueEvent and feeds sendNextLogin.
     */
    private fun queueSend(request: UserLoginData) {
        if (sentRequests.add(request)) {
            send(CountEvent, eventsCounterManager)
        }
    }

    /**
     * Uses at most one login per id. With an empty list the id goes unused.
     */
    private fun sendNextLogin(requestId: Int) {
        sentRequests.iterator().let {
            if (it.hasNext()) {
                val loginData = it.next()

                when {
                    // A null userId is validated as an empty string rather than skipped, while
                    // userName is optional and checked only when present.
                    !InputLengthValidator.isValidLogin(loginData.userId.orEmpty()) -> {
                        loginData.mobileKitResult?.invoke(KfpResult.SendLoginResult.UserIdInvalidFormat)
                    }

                    loginData.userName?.let { userName -> !InputLengthValidator.isValidLogin(userName) } == true -> {
                        loginData.mobileKitResult?.invoke(KfpResult.SendLoginResult.UserNameInvalidFormat)
                    }

                    else -> {
                        val userLoginEvent = UserLoginEvent(
                            userId = loginData.userId,
                            userName = loginData.userName,
                            loginResult = loginData.result,
                            requestId = requestId,
                            commonParametersManager = commonParameters
                        )
                        // Without a callback the packet is still sent, just not tracked for a
                        // result.
                        loginData.mobileKitResult?.let { cb ->
                            callbacksById[requestId] = CallbackData(userLoginEvent, cb)
                        }
                        send(SendPacketEvent(userLoginEvent), eventsManager)
                    }
                }

                // Removed whether it was sent or rejected, so an invalid login never blocks the
                // ones behind it.
                it.remove()
            }
        }
    }
}

/*
 * Runs the app-info initialization flow as an actor. An init event stores one result callback,
 * packet events send a hash of the installed applications, and delivery outcomes are reported back
 * through that callback. deliverResult either keeps the shared callback for further updates or
 * clears it after a final result, and nothing is reported after it is cleared. Sent packet types
 * stay in sentPackets until a delivered result consumes them. Three atomic flags ensure that
 * initialization, the Init notice and the first Sent notice each happen once.
 */
package com.misavel.prevention

import co.touchlab.stately.concurrency.AtomicBoolean
import com.misavel.prevention.mobile_kit.results.ApplicationInfoResult
import com.misavel.prevention.mobile_kit.results.KfpResult

/**
 * Processes the initialization request of the framework.
 */
internal class EventSender(
	private val hashCalculator: HashCalculator,
	private val appInfo: RecordSource,
	private val eventsCounterManager: EventsCounterBase,
	private val eventsManager: HandlerAction,
	configManager: BaseAction,
	private val resultHandler: BaseEventHandler,
	eventCommonParametersManager: BaseStateEvent,
	preferencesManager: PreferencesSyncer
) : BaseRequestHandler(configManager, eventCommonParametersManager, preferencesManager) {

	data class InitAction(
		val resultCallback: ((ApplicationInfoResult) -> Unit)?
	) : Event() {
		override fun toString(): String = "Init(resultCallback=$resultCallback)"
	}

	/**
	 * Holds packet types that were sent but not yet confirmed. Because it is a set, sending one
	 * type twice needs only one delivery to clear it.
	 */
	private val sentPackets = LinkedHashSet<Int>()
	var resultCallback: ((ApplicationInfoResult) -> Unit)? = null

	private val initialized = AtomicBoolean(false)
	private val initNotified = AtomicBoolean(false)
	private val sentNotified = AtomicBoolean(false)

	override suspend fun handle(event: Event, context: ActorContext) {
		when (event) {
			is InitAction -> {
				val resultCallback = event.resultCallback
				// Only the first init stores its callback and starts the flow. Later callers get
				// AlreadyInit, and the stored callback stays unchanged.
				if (initialized.compareAndSet(expected = false, new = true)) {
					this.resultCallback = resultCallback
					send(InitEvent, resultHandler)
					registerDependencies()
				} else if (resultCallback != null) {
					resultCallback.invoke(ApplicationInfoResult.AlreadyInit)
				}
			}
			is IntValueEvent -> sendPacket(event.value)
			is KfpResultEvent -> onKfpResult(event.result)
			else -> super.handle(event, context)
		}
	}

	private fun deliverResult(result: ApplicationInfoResult, lastResult: Boolean = true) {
		resultCallback?.invoke(result)
		if (lastResult) {
			// Dropping the callback ends reporting, so any later result becomes a no-op.
			resultCallback = null
		}
	}

	private fun onKfpResult(kfpResult: KfpResult) {
		when (kfpResult) {
			is KfpResult.PacketDelivered -> {
				if (sentPackets.remove(kfpResult.packet.header().packetType())) {
					deliverResult(ApplicationInfoResult.Success)
				}
			}
			is KfpResult.PacketNotDelivered -> {
				// A failed delivery keeps the type pending and the callback alive, so a later
				// PacketDelivered can still report Success.
				if (sentPackets.contains(kfpResult.packet.header().packetType())) {
					deliverResult(ApplicationInfoResult.ResendAfterNetworkError, lastResult = false)
				}
			}
			else -> {}
		}
	}

	/**
	 * Sends the hash of the installed applications in a packet of the given type.
	 */
	private fun sendPacket(packetType: Int) {
		// mark sent
		sentPackets.add(packetType)

		// calculate hash of the installed applications
		val fullPackageName = appInfo.getInstalledApplications()
		// If the hash result is null, an empty string is sent.
		val hash = hashCalculator.computeHash(fullPackageName, 1)?.md5 ?: ""
		send(
			event = SendPacketEvent(
				ApplicationInfoEventModel(hash, packetType, commonParameters)
			),
			receiver = eventsManager
		)
	}

	override suspend fun onExecute() {
		if (config.processListEventEnabled) {
			if (initNotified.compareAndSet(expected = false, new = true)) {
				deliverResult(ApplicationInfoResult.Init, lastResult = false)
			}
			// A null region answer counts as not bad.
			if (preferences.isBadRegion() == true) {
				deliverResult(ApplicationInfoResult.BadRegion)
			} else {
				// The first run reports Sent, keeps the callback for packet outcomes and sends
				// CountEvent. Later runs report Sent and then the final AlreadySent.
				if (sentNotified.compareAndSet(expected = false, new = true)) {
					deliverResult(ApplicationInfoResult.Sent, lastResult = false)
					notifySent()
				} else {
					deliverResult(ApplicationInfoResult.Sent, lastResult = false)
					deliverResult(ApplicationInfoResult.AlreadySent)
				}
			}
		} else {
			deliverResult(ApplicationInfoResult.DisabledInConfig)
		}
	}

	private fun notifySent() {
		send(CountEvent, eventsCounterManager)
	}
}

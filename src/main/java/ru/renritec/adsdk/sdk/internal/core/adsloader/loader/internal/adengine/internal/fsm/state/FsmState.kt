package ru.renritec.adsdk.sdk.internal.core.adsloader.loader.internal.adengine.internal.fsm.state

import ru.renritec.adsdk.sdk.internal.common.clazz.lightweight.index.AdGroupIndex
import ru.renritec.adsdk.sdk.internal.core.adsloader.loader.internal.event.Media3LoadResultEvent

/**
 * Shared lifecycle of every state: activate starts its work, deactivate stops it.
 */
interface FsmState {
	fun activate()

	fun deactivate()

	/**
	 * For states tied to one ad group; ContentPositionCheckingState has no such index.
	 */
	interface FsmStateAdGroup : FsmState {
		val adGroupIndex: AdGroupIndex
	}

	/**
	 * Состояние ожидания AdGroup
	 */
	interface AwaitingAdGroupState : FsmStateAdGroup

	/**
	 * Состояние ожидания постролльного AdGroup
	 */
	interface AwaitingPostRollAdGroupState : FsmStateAdGroup

	/**
	 * Состояние воспроизведения AdGroup
	 */
	interface PlayingAdGroupState : FsmStateAdGroup {
		/**
		 * Событие что изменилось состояние прогрузки на [Media3LoadResultEvent].
		 */
		fun onMedia3LoadResultEventReceived(event: Media3LoadResultEvent)
	}

	/**
	 * Состояние загрузки AdGroup
	 */
	interface LoadingAdGroupState : FsmStateAdGroup

	/**
	 * проверка позиции контента
	 */
	interface ContentPositionCheckingState : FsmState
}

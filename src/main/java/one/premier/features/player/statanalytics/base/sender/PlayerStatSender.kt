package one.premier.features.player.statanalytics.base.sender

import one.premier.features.player.statanalytics.base.Stat

interface PlayerStatSender {

	/**
	 * Отправка статистики с [option] и [parameters]
	 */
	suspend fun send(
		option: Stat,
		parameters: Map<String, String>
	)
}

/*
 * Keeps accumulated analytics parameters in memory, grouped by key in arrival order; put appends,
 * getLastValue reads the newest entry, and clear drops everything.
 */
package one.premier.features.player.statanalytics.base.accumulatedparameters

import java.util.concurrent.ConcurrentHashMap

class DefaultAccumulatedParametersStorage : AccumulatedParametersStorage {

	private val paramsByKey = ConcurrentHashMap<AccumulatedParam.Key, MutableList<AccumulatedParam>>()

	override fun clear() {
		paramsByKey.clear()
	}

	override fun getAll(): Map<AccumulatedParam.Key, List<AccumulatedParam>> {
		// Copies only the key-to-list map; the lists inside are the same ones put keeps appending
		// to.
		return paramsByKey.toMap()
	}

	override fun getLastValue(key: AccumulatedParam.Key): AccumulatedParam? {
		return paramsByKey[key]?.lastOrNull()
	}

	override fun getList(key: AccumulatedParam.Key): List<AccumulatedParam> {
		// An unknown key yields an empty list, not null.
		return paramsByKey.getOrDefault(key, listOf())
	}

	override fun put(param: AccumulatedParam) {
		paramsByKey
			.computeIfAbsent(param.key) { mutableListOf<AccumulatedParam>() }
			.add(param)
	}
}

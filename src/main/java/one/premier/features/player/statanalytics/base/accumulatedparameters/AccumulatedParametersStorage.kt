/*
 * Contract for storing parameters grouped by Key, reading a key's full list or latest entry, and
 * clearing everything.
 */
package one.premier.features.player.statanalytics.base.accumulatedparameters

interface AccumulatedParametersStorage {
    fun put(param: AccumulatedParam)
    fun getList(key: AccumulatedParam.Key): List<AccumulatedParam>
    fun getLastValue(key: AccumulatedParam.Key): AccumulatedParam?
    fun getAll(): Map<AccumulatedParam.Key, List<AccumulatedParam>>
    fun clear()
}

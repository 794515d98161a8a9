/*
 * Turns an optional RestrictionsResult into RestrictionData. Each API restriction entry becomes
 * one Restriction in the same order, with timestamps scaled by 1000 and null list elements dropped
 * by copyNonNullStrings. A null result yields an empty list and a current timestamp of -1.
 */
package ru.welsavia.channelone.tv1player.player.model.mapper

import kotlin.jvm.JvmStatic

import ru.welsavia.channelone.tv1player.api.entries.RestrictionsResult
import ru.welsavia.channelone.tv1player.player.model.Restriction
import ru.welsavia.channelone.tv1player.player.model.RestrictionData

object RestrictionDataMapper {

    @JvmStatic
    fun mapApiResultToRestriction(restrictionApiResult: RestrictionsResult?): RestrictionData {
        val restrictionsList = ArrayList<Restriction>()
        restrictionApiResult?.restrictionApiModels?.let {
            // A null entry is not skipped. It is replaced by the value of
            // Restriction.createEmptyRestrictionList(), so every API entry still produces exactly
            // one element.
            it.forEach { restrictionApiModel ->
                val restriction =
                    if (restrictionApiModel == null) Restriction.createEmptyRestrictionList()
                    else {
                        // A missing begin or end time becomes -1, and a present one is multiplied
                        // by 1000, so 5 becomes 5000. A missing broadcastingAllowed counts as
                        // false.
                        Restriction(
                            restrictionApiModel.beginTs?.times(1000)
                            ?: -1L,
                            restrictionApiModel.endTs?.times(1000)
                            ?: -1L,
                            copyNonNullStrings(restrictionApiModel.allowedCountries),
                            copyNonNullStrings(restrictionApiModel.allowedGeo),
                            copyNonNullStrings(restrictionApiModel.forbiddenCountries),
                            copyNonNullStrings(restrictionApiModel.forbiddenGeo),
                            restrictionApiModel.broadcastingAllowed ?: false
                        )
                    }
                restrictionsList += restriction
            }
        }
        // currentTs is multiplied by 1000 the same way, and -1 stands for an absent result.
        return RestrictionData(
            restrictionsList,
            restrictionApiResult?.let { it.currentTs * 1000 }
            ?: -1L
        )
    }

    /**
     * Returns a new list without null elements, keeping their order; a null input gives an empty
     * list.
     */
    private fun copyNonNullStrings(list: List<String?>?): ArrayList<String> {
        val result = ArrayList<String>()
        list?.let {
            for (element in list) {
                if (element != null) result += element
            }
        }
        return result
    }
}

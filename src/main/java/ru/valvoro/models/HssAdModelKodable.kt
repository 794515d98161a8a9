/*
 * Decodes an HssAdModel from a JSON object by handing each recognised key's value to that part's
 * codec and skipping all other keys. Any field whose key is absent from the JSON stays null.
 */
package ru.valvoro.models

import pro.horovodovodo4ka.kodable.core.IKodable
import pro.horovodovodo4ka.kodable.core.defaults.StringKodable
import pro.horovodovodo4ka.kodable.core.json.JsonReader
import pro.horovodovodo4ka.kodable.core.readValueOrNull

object HssAdModelKodable : IKodable<HssAdModel> {
    override fun readValue(reader: JsonReader): HssAdModel {
        var adfoxParams: AdfoxParams? = null
        var midrolls: Midrolls? = null
        var advertisement: Advertisement? = null
        var points: String? = null
        var advPoints: List<AdvPoint>? = null
        // A repeated key overwrites the earlier value, since each branch simply reassigns.
        reader.iterateObject { key ->
            when (key) {
                "midrolls" -> midrolls = MidrollsKodable.readValueOrNull(reader)
                "adv_points" -> advPoints = AdvPointKodable.list.readValueOrNull(reader)
                "points" -> points = StringKodable.readValueOrNull(reader)
                "adfox_params" -> adfoxParams = AdfoxParamsKodable.readValueOrNull(reader)
                "advertisement" -> advertisement = AdvertisementKodable.readValueOrNull(reader)
                else -> reader.skipValue()
            }
        }
        // Arguments follow the constructor's parameter order, independent of key order in the
        // JSON.
        return HssAdModel(adfoxParams, midrolls, advertisement, points, advPoints)
    }
}

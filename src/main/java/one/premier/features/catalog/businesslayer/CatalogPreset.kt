/*
 * Holds a catalog preset, a display name with a filter and option plus selected and active flags,
 * which Gson reads and writes under the names given, where isActive is stored as activeValue.
 */
package one.premier.features.catalog.businesslayer

import com.google.gson.annotations.SerializedName

import java.io.Serializable

import one.premier.features.catalog.businesslayer.query.Filter
import one.premier.features.catalog.businesslayer.query.Option

data class CatalogPreset(
    @SerializedName("displayName")
    val displayName: String,
    @SerializedName("filter")
    val filter: Filter,
    @SerializedName("isSelected")
    val isSelected: Boolean = false,
    @SerializedName("option")
    val option: Option,
    @SerializedName("activeValue")
    val isActive: Boolean = true,
) : Serializable

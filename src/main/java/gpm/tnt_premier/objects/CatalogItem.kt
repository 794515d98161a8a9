/*
 * Describes one catalog entry as read from JSON, with Gson's SerializedName binding snake_case
 * keys like age_restriction and uniform_url to camelCase properties.
 */
package gpm.tnt_premier.objects

import com.google.gson.annotations.SerializedName

import gpm.tnt_premier.objects.feed.CardLabel
import gpm.tnt_premier.objects.feed.Genre
import gpm.tnt_premier.objects.feed.ObjectTypeCardgroup

/**
 * Every field except objectId and rating is declared non-null; rating defaults to null, and type,
 * genres, externalIds and labels hold nested model objects rather than raw strings.
 */
data class CatalogItem(
    @SerializedName("objectId")
    val objectId: Int?,
    @SerializedName("id")
    val id: String,
    @SerializedName("slug")
    val slug: String,
    @SerializedName("age_restriction")
    val ageRestriction: String,
    @SerializedName("can_subscribe")
    val canSubscribe: Boolean,
    @SerializedName("description")
    val description: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("picture")
    val picture: String,
    @SerializedName("uniform_url")
    val uniformUrl: String,
    @SerializedName("absolute_url")
    val absoluteUrl: String,
    @SerializedName("type")
    val type: ObjectTypeCardgroup,
    @SerializedName("genres")
    val genres: List<Genre>,
    @SerializedName("external_ids")
    val externalIds: List<ExternalId>,
    @SerializedName("labels")
    val labels: List<CardLabel>,
    @SerializedName("rating")
    val rating: Rating? = null
)

/*
 * Gson model of one profile: id, title, child, main and protected flags, restriction text with its
 * structured item, and an optional avatar. Gson fills fields reflectively, so a missing key can
 * still leave a non-null field null.
 */
package gpm.tnt_premier.domain.entity.profile

import com.google.gson.annotations.SerializedName

class Profile(
    @SerializedName("child")
    val child: Boolean,
    @SerializedName("id")
    val id: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("main")
    val main: Boolean,
    @SerializedName("protected")
    val `protected`: Boolean,
    @SerializedName("restriction")
    val restriction: String,
    @SerializedName("restrictionItem")
    val restrictionItem: RestrictionItem,
    @SerializedName("avatar")
    val avatar: Avatar?
)

/*
 * One bottom bar entry mapped by Gson; id, url, title and screenTitle stay mutable.
 */
package gpm.tnt_premier.objects.tabBar

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class RootBottomBarItem(
    @SerializedName("id")
    var id: String,
    @SerializedName("url")
    var url: String? = "",
    @SerializedName("title")
    var title: String,
    @SerializedName("icon")
    val icon: String,
    @SerializedName("target")
    val target: Int,
    @SerializedName("screenTitle")
    var screenTitle: String,
): Serializable {
    /**
     * Declared in the body, so equals, hashCode, toString and copy ignore it.
     */
    @SerializedName("recreate")
    var recreate: Boolean = false
}

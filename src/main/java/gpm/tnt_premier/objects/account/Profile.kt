/*
 * Holds one account profile as read from JSON, with Gson mapping each field by its serialized
 * name, and is Serializable so it can be passed whole. getAvatarUrl picks an avatar URL, and the
 * companion builds a placeholder profile with the ADD_PROFILE id and a caller-supplied title.
 */
package gpm.tnt_premier.objects.account

import com.google.gson.annotations.SerializedName
import gpm.tnt_premier.objects.account.profile.ProfileGender
import gpm.tnt_premier.objects.account.profile.RestrictionItem
import java.io.Serializable

data class Profile(
    @SerializedName("id")
    val id: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("surname")
    val surname: String? = null,
    @SerializedName("restriction")
    val restriction: String,
    @SerializedName("restrictionItem")
    val restrictionItem: RestrictionItem,
    @SerializedName("avatar")
    val avatar: Avatar?,
    @SerializedName("avatarWithFrame")
    val avatarWithFrame: Avatar? = null,
    @SerializedName("frameAvatar")
    val avatarFrame: AvatarFrame? = null,
    @SerializedName("main")
    val isMain: Boolean,
    @SerializedName("type")
    val type: Int = 0,
    @SerializedName("child")
    val isChild: Boolean,
    @SerializedName("protected")
    val protected: Boolean,
    @SerializedName("age")
    val age: Int? = null,
    @SerializedName("gender")
    val gender: ProfileGender? = null
) : Serializable {

    /**
     * A PIN-protected profile is one that has a PIN.
     */
    val hasPin: Boolean get() = protected

    fun getAvatarUrl(): String {
        return if (isChild) {
            // A child profile prefers the framed avatar only when its URL is non-empty, so
            // avatarWithFrame.url "" with avatar.url "a.png" yields "a.png"; with no URLs at all
            // the result is "".
            avatarWithFrame?.url?.takeIf { it.isNotEmpty() } ?: avatar?.url ?: ""
        } else {
            // Non-child profiles ignore avatarWithFrame.
            avatar?.url ?: ""
        }
    }

    companion object {
        const val ADD_PROFILE = "ADD_PROFILE"

        /**
         * The ADD_PROFILE id and type 2 set the stub apart, with blank restriction fields and
         * Avatar.EMPTY.
         */
        fun getAddingProfileStub(addStr: String): Profile {
            return Profile(
                id = ADD_PROFILE,
                type = 2,
                title = addStr,
                restriction = "",
                restrictionItem = RestrictionItem("", ""),
                avatar = Avatar.EMPTY,
                isMain = false,
                isChild = false,
                protected = false
            )
        }
    }
}

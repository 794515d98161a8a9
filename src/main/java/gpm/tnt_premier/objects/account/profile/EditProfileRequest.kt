package gpm.tnt_premier.objects.account.profile

import com.google.gson.annotations.SerializedName

/**
 * Предназначен для передачи данных для редактирования профиля
 */

data class EditProfileRequest (

    @SerializedName("title")
    val title: String,

    @SerializedName("surname")
    val surname: String? = null,

    @SerializedName("profileAvatar")
    val profileAvatar: Int,

    @SerializedName("frameAvatar")
    val frameAvatar: Int? = null,

    @SerializedName("age")
    val age: Int? = null,

    @SerializedName("gender")
    val gender: ProfileGender? = null

)

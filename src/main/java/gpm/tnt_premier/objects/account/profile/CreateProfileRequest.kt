package gpm.tnt_premier.objects.account.profile

import com.google.gson.annotations.SerializedName

/**
 * Предназначен для передачи данных для создания нового профиля
 */

class CreateProfileRequest(

    @SerializedName("title")
    val title: String,

    @SerializedName("restriction")
    val restriction: String,

    @SerializedName("profileAvatar")
    val profileAvatar: Int,

    @SerializedName("age")
    val age: Int? = null,

    @SerializedName("gender")
    val gender: ProfileGender? = null

)

package gpm.tnt_premier.objects.account.profile

import com.google.gson.annotations.SerializedName

/**
 * Класс профиля пользователя
 */

class ProfileResponse(
	@SerializedName("child") val child: Boolean,
	@SerializedName("id") val id: String,
	@SerializedName("title") val title: String,
	@SerializedName("main") val main: Boolean,
	@SerializedName("protected") val protected: Boolean,
	@SerializedName("restriction") val restriction: String,
	@SerializedName("restrictionItem") val restrictionItem: RestrictionItem,
	@SerializedName("avatar") val avatar: AvatarResponse?
)

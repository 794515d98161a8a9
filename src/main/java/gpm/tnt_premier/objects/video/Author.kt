package gpm.tnt_premier.objects.video

import com.google.gson.annotations.SerializedName

/**
 * Автор обьекта
 */
data class Author(

	/**
	 * Ссылка на аватар
	 */
	@SerializedName("avatar_url") val avatarUrl: String? = null,

	/**
	 * id автора
	 */
	@SerializedName("id") val id: Int? = null,

	/**
	 * username автора
	 */
	@SerializedName("name") val name: String? = null,

	/**
	 * Ссылка на сайт
	 */
	@SerializedName("site_url") val siteUrl: String? = null

)

/*
 * Holds the profile configuration JSON that Gson reads into nested nullable data classes: a result
 * with an id, settings menu entries, tab bar entries with optional images, and UMA API parameters.
 * Each property's JSON key is bound through @field:SerializedName, so renaming a Kotlin property
 * keeps the mapping.
 */
package gpm.tnt_premier.domain.entity.profile

import com.google.gson.annotations.SerializedName

/**
 * Конфигурация профиля: табы, меню настроек и UMA-параметры.
 */
data class ProfileConfigResponse(
    @field:SerializedName("result")
    val result: Result? = null,
) {
    data class Result(
        @field:SerializedName("id")
        val id: Int? = null,
        @field:SerializedName("settingsMenu")
        val settingsMenu: List<SettingsMenu>? = null,
        @field:SerializedName("tabBar")
        val tabBar: List<TabBar>? = null,
        @field:SerializedName("umaApiParams")
        val umaApiParams: UmaApiParams? = null,
    ) {
        /**
         * The slug is typed Any, so Gson fills it by the JSON value's type: a String for text, a
         * Double for any number, a map or list for objects and arrays.
         */
        data class SettingsMenu(
            @field:SerializedName("slug")
            val slug: Any? = null,
            @field:SerializedName("title")
            val title: String? = null,
            @field:SerializedName("type")
            val type: String? = null,
        )

        /**
         * Since showTitle has no default, this class has no no-arg constructor, so Gson creates it
         * without calling a constructor, and absent keys stay null.
         */
        data class TabBar(
            @field:SerializedName("feedId")
            val feedId: Int? = null,
            @field:SerializedName("image")
            val image: Image? = null,
            @field:SerializedName("slug")
            val slug: Any? = null,
            @field:SerializedName("title")
            val title: String? = null,
            @field:SerializedName("showTitle")
            val showTitle: Boolean?,
            @field:SerializedName("type")
            val type: String? = null,
            @field:SerializedName("url")
            val url: String? = null,
        )

        data class Image(
            @field:SerializedName("height")
            val height: Int? = null,
            @field:SerializedName("mime")
            val mime: String? = null,
            @field:SerializedName("url")
            val url: String? = null,
            @field:SerializedName("width")
            val width: Int? = null,
        )

        data class UmaApiParams(
            @field:SerializedName("system")
            val system: String? = null,
        )
    }
}

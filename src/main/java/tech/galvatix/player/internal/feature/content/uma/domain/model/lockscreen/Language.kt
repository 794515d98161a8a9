/*
 * One localized text entry for a lock-screen detail, keyed by lang. When built directly in code,
 * urlTitle may be left out.
 */
package tech.galvatix.player.internal.feature.content.uma.domain.model.lockscreen

import com.google.gson.annotations.SerializedName as b

class Language(

        @b("lang")
        val lang: String?,

        @b("title")
        val title: String?,

        @b("description")
        val description: String?,

        @b("url_title")
        val urlTitle: String? = null
)

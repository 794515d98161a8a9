/*
 * Carries the SEO title, description and extra head text for one rule, each mapped by Gson from
 * its snake_case JSON key and nullable.
 */
package gpm.tnt_premier.domain.entity.api.gpmUma

import com.google.gson.annotations.SerializedName

data class SeoTemplateRule(
    @SerializedName("id")
    val id: String? = null,

    @SerializedName("seo_title")
    val seoTitle: String? = null,

    @SerializedName("seo_description")
    val seoDescription: String? = null,

    @SerializedName("extra_head")
    val extraHead: String? = null
)

/*
 * Groups Rating entries under one system name; Gson fills ratingList from the JSON "ratings"
 * array.
 */
package gpm.tnt_premier.domain.entity.config

import com.google.gson.annotations.SerializedName as b

data class RatingSystem(

    /**
     * Системное название типа рейтинга
     */
    @b("systemName")
    var systemName: String? = null,

    /**
     * Список рейтингов
     */
    @b("ratings")
    var ratingList: List<Rating>? = null
)

package gpm.tnt_premier.objects

import com.google.gson.annotations.SerializedName

/**
 * Данные об устройстве пользователя.
 */
data class AppInfo(
    /**
     * Номер сборки.
     */
    @SerializedName("build_id")
    val buildId: String?,

    /**
     * Производитель модели устройства.
     */
    @SerializedName("manufacturer")
    val manufacturer: String?,

    /**
     * Название бренда устройства.
     */
    @SerializedName("brand")
    val brand: String?,

    /**
     * Название модели устройства.
     */
    @SerializedName("model")
    val model: String?,

    /**
     * Название устройства.
     */
    @SerializedName("product")
    val product: String?,
)

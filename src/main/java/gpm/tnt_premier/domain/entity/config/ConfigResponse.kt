package gpm.tnt_premier.domain.entity.config

import com.google.gson.annotations.SerializedName as b
import me.d_2

/**
 * Every field, including each list, is nullable and defaults to null, so callers must handle null
 * everywhere. currencyRate is held as a String and needs parsing before any arithmetic.
 */
data class ConfigResponse(

    /**
     * Результат запроса
     */
    @b("result")
    val result: d_2? = null,

    /**
     * Информация о конфигурациях
     */
    @b("configurations")
    val configurationList: List<Configuration>? = null,

    /**
     * Информация о типах рейтингов
     */
    @b("ratings")
    val ratingSystemList: List<RatingSystem>? = null,

    /**
     * Информация о языках
     */
    @b("languages")
    val languageList: List<Language>? = null,
    /**
     * Информация о ISO-кодах
     */
    @b("ISOCodes")
    val isoCodeList: List<ISOCode>? = null,

    /**
     * Альфа-код валюты
     */
    @b("currencyAlphCode")
    val currencyAlphabetCode: String? = null,

    /**
     * Курс валюты
     */
    @b("currencyRate")
    val currencyRate: String? = null
)

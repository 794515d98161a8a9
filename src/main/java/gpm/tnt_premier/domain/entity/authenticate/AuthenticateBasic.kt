/*
 * Gson-serialized authentication request body, where locale and poster fields have defaults and
 * userType plus the four nullable credential fields must be passed.
 */
package gpm.tnt_premier.domain.entity.authenticate

import com.google.gson.annotations.SerializedName as b

data class AuthenticateBasic(
    @b("timeZone") val timeZone: String = "Africa/Addis_Ababa",
    @b("lang") val lang: String = "ru",
    @b("isSupportWebplmgFormat") val isSupportWebplmgFormat: String = "0",
    @b("needPosterTypes") val needPosterTypes: List<String> = listOf("1", "2", "3", "4", "5", "6", "7"),
    @b("userType") val userType: String,
    @b("userID") val userID: String?,
    @b("clientPasswd") val clientPasswd: String?,
    @b("authToken") val authToken: String?,
    @b("authType") val authType: String?,
)

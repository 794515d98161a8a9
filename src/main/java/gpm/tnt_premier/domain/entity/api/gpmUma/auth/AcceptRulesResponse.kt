/*
 * Maps the JSON body of a rules-acceptance reply onto nested Gson data classes: a result holding a
 * device and a user. The device carries its tokens, activation code and a profile with an avatar
 * image, and the user carries JWT tokens, account flags and terms data. Each property is bound to
 * its JSON key by @SerializedName, so renaming a Kotlin property does not change the mapping.
 * Every field is nullable and defaults to null, so callers must null-check at each level.
 */
package gpm.tnt_premier.domain.entity.api.gpmUma.auth

import com.google.gson.annotations.SerializedName

/**
 * A body without a "result" key leaves result null, so reads go through result?.
 */
data class AcceptRulesResponse(

    @SerializedName("result") val result: Result? = null
) {
    data class Result(

        @SerializedName("device") val device: Device? = null,
        @SerializedName("user") val user: User? = null
    ) {
        /**
         * deviceModel, deviceName and userAgent are typed Any?, so Gson fills them with whatever
         * the JSON holds: a string becomes String, a number becomes Double, and an object becomes
         * a map. Expiry times stay as raw strings and are not parsed here.
         */
        data class Device(

            @SerializedName("accessToken") val accessToken: String? = null,
            @SerializedName("accessTokenExpiredAt") val accessTokenExpiredAt: String? = null,
            @SerializedName("activationCode") val activationCode: Int? = null,
            @SerializedName("activationCodeExpiredAt") val activationCodeExpiredAt: String? = null,
            @SerializedName("applicationVersion") val applicationVersion: String? = null,
            @SerializedName("deviceModel") val deviceModel: Any? = null,
            @SerializedName("deviceName") val deviceName: Any? = null,
            @SerializedName("id") val id: String? = null,
            @SerializedName("os") val os: String? = null,
            @SerializedName("osVersion") val osVersion: String? = null,
            @SerializedName("profile") val profile: Profile? = null,
            @SerializedName("refreshToken") val refreshToken: String? = null,
            @SerializedName("type") val type: String? = null,
            @SerializedName("userAgent") val userAgent: Any? = null
        ) {
            /**
             * The property `protected` needs backticks because protected is a Kotlin modifier
             * word, and its JSON key is still "protected".
             */
            data class Profile(

                @SerializedName("avatar") val avatar: Avatar? = null,
                @SerializedName("child") val child: Boolean? = null,
                @SerializedName("id") val id: String? = null,
                @SerializedName("main") val main: Boolean? = null,
                @SerializedName("protected") val `protected`: Boolean? = null,
                @SerializedName("restriction") val restriction: String? = null,
                @SerializedName("title") val title: String? = null
            ) {
                data class Avatar(

                    @SerializedName("id") val id: Int? = null,
                    @SerializedName("image") val image: Image? = null
                ) {
                    /**
                     * Height and width are whole numbers, and url is kept as given, without
                     * checking.
                     */
                    data class Image(

                        @SerializedName("height") val height: Int? = null,
                        @SerializedName("mime") val mime: String? = null,
                        @SerializedName("url") val url: String? = null,
                        @SerializedName("width") val width: Int? = null
                    )
                }
            }
        }

        /**
         * These JWT tokens are separate fields from the device's accessToken and refreshToken, and
         * nothing here links the two pairs.
         */
        data class User(

            @SerializedName("enabled") val enabled: Boolean? = null,
            @SerializedName("jwtAccessToken") val jwtAccessToken: String? = null,
            @SerializedName("jwtRefreshToken") val jwtRefreshToken: String? = null,
            @SerializedName("locked") val locked: Boolean? = null,
            @SerializedName("maxAllowedDownloadDevicesCount") val maxAllowedDownloadDevicesCount: Int? = null,
            @SerializedName("subscriberId") val subscriberId: String? = null,
            @SerializedName("tosData") val tosData: TosData? = null,
            @SerializedName("username") val username: String? = null
        ) {
            /**
             * acceptedAt holds the timestamp as a plain string, and no date parsing happens in
             * this class.
             */
            data class TosData(

                @SerializedName("acceptedAt") val acceptedAt: String? = null
            )
        }
    }
}

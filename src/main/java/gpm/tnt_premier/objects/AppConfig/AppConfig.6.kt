package gpm.tnt_premier.objects.AppConfig

import com.google.gson.annotations.SerializedName

/**
 * Both sections are private and nullable, so a missing "content" or "agreement" key leaves them
 * null.
 */
class AppConfig(
    @SerializedName("content")
    private val content: Content?,
    @SerializedName("agreement")
    private val agreement: Agreement?
) {

    /**Настройки нижнего таб-бара*/
    data class BottomTabMenu(
            @SerializedName("tabItems")
        val tabItems: Map<String, BottomTabItem>? = null,

            @SerializedName("tabIds")
        val tabIds: List<String>?   = null
    ){

        /**
         * id and feedId have no SerializedName, so Gson matches them by field name. Every
         * parameter has a default, so values missing from the JSON fall back to null, 0 or "".
         */
        data class BottomTabItem(
                @SerializedName("path")
            val path : String? = null,

                @SerializedName("icon")
            val icon: String? = null,

                @SerializedName("title")
            val title: String? = null,

                @SerializedName("screenTitle")
            val screenTitle: String? = null,

            var id: Long = 0,

            var feedId: String = ""

        ){
            /**
             * Tab kinds are numbered 1 to 5, and 0 means the tab is undefined.
             */
            companion object{

                /**Таб галереи*/
                const val TAB_PATH_GALLERY          = 1

                /**Таб тв-каналов*/
                const val TAB_PATH_TV               = 2

                /**Таб видео-галереи*/
                const val TAB_PATH_ALL_VIDEO        = 3

                /**Таб универсальной галереи*/
                const val TAB_PATH_GALLERY_UNI      = 4

                /**Таб профиля*/
                const val TAB_PATH_PROFILE          = 5

                /**Таб не определен*/
                const val TAB_PATH_UNDEFINED    = 0
            }
        }


    }

    data class Content(
            @SerializedName("mainFeedsId")
        val mainFeedsId: String? = null,

            @SerializedName("allVideoFeedsId")
        val allVideoFeedsId: String? = null,

            @SerializedName("logoUrl")
        val logoUrl: String? = null
    )

    data class Agreement(
            @SerializedName("agreementUrl")
        val agreementUrl: String? = null
    )
}

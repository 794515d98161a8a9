/*
 * Lists picture types, each with its string type name, card_group or banner.
 */
package gpm.tnt_premier.objects

import com.google.gson.annotations.SerializedName

/**
 * Типы изображений
 */
internal enum class PictureType(@SerializedName("typeName") val typeName: String) {
    CARD_GROUP("card_group"), BANNER("banner")
}

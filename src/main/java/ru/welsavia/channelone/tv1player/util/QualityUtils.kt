/*
 * Translates between the Quality enum, the strings kept by PreferencesManager and the list of
 * qualities offered for a stream's VideoProperties. Saving writes one fixed string per quality.
 * Loading also accepts the older High, Middle and Low strings, so values written earlier still
 * load. qualityMapper turns each property's frame size into a Quality and adds Auto as the last
 * choice.
 */
package ru.welsavia.channelone.tv1player.util

import ru.welsavia.channelone.tv1player.entities.Quality
import ru.welsavia.channelone.tv1player.entities.VideoProperties

object QualityUtils {

    fun saveToSharedPreferences(quality: Quality) {
        // Any Quality not listed here, Auto included, is stored as "Auto".
        val qualityString = when (quality) {
            Quality.q1080p -> QUALITY_STRING_HIGH
            Quality.q720p -> QUALITY_STRING_MIDDLE
            Quality.q480p -> QUALITY_STRING_LOW
            Quality.q360p -> QUALITY_STRING_360p
            Quality.q240p -> QUALITY_STRING_240p
            else -> QUALITY_STRING_AUTO
        }
        PreferencesManager.setQuality(qualityString)
    }

    fun getFromSharedPreferences(): Quality {
        // Older labels map one step down: "Middle" loads as q480p and "Low" as q360p, while "High"
        // stays q1080p. An empty or unknown string gives Auto.
        return when (PreferencesManager.getQuality()) {
            QUALITY_STRING_HIGH, QUALITY_STRING_HIGH_OLD -> Quality.q1080p
            QUALITY_STRING_MIDDLE -> Quality.q720p
            QUALITY_STRING_LOW, QUALITY_STRING_MIDDLE_OLD -> Quality.q480p
            QUALITY_STRING_360p, QUALITY_STRING_LOW_OLD -> Quality.q360p
            QUALITY_STRING_240p -> Quality.q240p
            else -> Quality.Auto
        }
    }

    fun qualityMapper(properties: List<VideoProperties>) : List<Quality> {
        //Auto Quality
        val auto = Quality.Auto

        // 1080p - q1080p
        // 720p - q720p
        // 480p - q480p
        // 360p - q360p
        // 240p - q240p

        val qualities = properties.map {
            val aspectRatio = AspectRatioUtil.getAspectRatio(it.height,it.width)
            // The standard sizes are used only when the ratio from AspectRatioUtil lies between
            // 1.2 and 1.78. For example, height 720 with width 1280 gives q720p if its ratio falls
            // in that range. A size that matches no listed value, such as 144, gives q240p.
            if(aspectRatio in 1.2..1.78){
                when {
                    it.height == 1080 || it.width == 1080 -> {
                        Quality.q1080p
                    }
                    it.height == 720 || it.width == 720 -> {
                        Quality.q720p
                    }
                    it.height == 480 || it.width == 480 -> {
                        Quality.q480p
                    }
                    it.height == 360 || it.width == 360 -> {
                        Quality.q360p
                    }
                    else -> {
                        Quality.q240p
                    }
                }
            }else{
                // Other aspect ratios are matched by their own frame sizes
                when {
                    // Branches are tried in order, so a frame of 270 by 180 matches the first
                    // branch and becomes q1080p.
                    it.height == 270 || it.width == 270 -> {
                        Quality.q1080p
                    }
                    it.height == 180 || it.width == 180 -> {
                        Quality.q720p
                    }
                    it.height == 120 || it.width == 120 -> {
                        Quality.q480p
                    }
                    it.height == 90 || it.width == 90 -> {
                        Quality.q360p
                    }
                    else -> {
                        Quality.q240p
                    }
                }
            }
        }

        // The output keeps the input order and any duplicates, one entry per property, with Auto
        // always last. An empty input list yields just Auto.
        val newQualities = qualities.toMutableList()
        newQualities.add(auto)
        return newQualities
    }

    private const val QUALITY_STRING_HIGH = "1080p"
    private const val QUALITY_STRING_MIDDLE = "720p"
    private const val QUALITY_STRING_LOW = "480p"
    private const val QUALITY_STRING_240p = "240p"
    private const val QUALITY_STRING_360p = "360p"


    private const val QUALITY_STRING_HIGH_OLD = "High"
    private const val QUALITY_STRING_MIDDLE_OLD = "Middle"
    private const val QUALITY_STRING_LOW_OLD = "Low"

    private const val QUALITY_STRING_AUTO = "Auto"


}

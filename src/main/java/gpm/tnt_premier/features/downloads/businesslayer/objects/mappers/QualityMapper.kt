/*
 * Two inverse lookups: settings 0, 1, 2, 3 map to player quality 6, 5, 4, 3 and back, so a round
 * trip returns the input; any other value gives null.
 */
package gpm.tnt_premier.features.downloads.businesslayer.objects.mappers

// Соответствие качества из настроек (0..3) и качества плеера UMA (6..3)
class QualityMapper {

    fun getUmaQualityBySettings(settingsQuality: Int): Int? {
        return when (settingsQuality) {
            0 -> 6
            1 -> 5
            2 -> 4
            3 -> 3
            else -> null
        }
    }

    fun getSettingsQualityByUma(umaQuality: Int): Int? {
        return when (umaQuality) {
            6 -> 0
            5 -> 1
            4 -> 2
            3 -> 3
            else -> null
        }
    }
}

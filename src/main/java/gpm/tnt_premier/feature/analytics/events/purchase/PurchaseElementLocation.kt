package gpm.tnt_premier.feature.analytics.events.purchase

/**
 * Перечисление, содержащее все возможные локации появления диалога с видом покупки
 *
 * @property location Локация появления диалога с видом покупки
 */
internal enum class PurchaseElementLocation(val location: String) {
    /**
     * NONE holds an empty string rather than null, unlike EventLocation.NONE.
     */
    NONE(""), POPUP("popup"), CURTAIN("curtain")
}

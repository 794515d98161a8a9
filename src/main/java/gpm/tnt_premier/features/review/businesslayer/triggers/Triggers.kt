/*
 * Trigger kinds, each keyed by a storage tag, all sharing one limit of five.
 */
package gpm.tnt_premier.features.review.businesslayer.triggers

enum class Triggers(val tag: String) {
    FAVOURITE("favourite"),
    DOWNLOAD("download")
    ;

    val maxCount = 5
}

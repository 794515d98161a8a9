/*
 * Enumerates four showcase model kinds as plain constants carrying no data.
 */
package gpm.tnt_premier.objects

enum class ShowcaseModel {
    PROMO_GROUP,
    CARD_GROUP,
    TAG,
    CARDFEEDSOURCE,
}

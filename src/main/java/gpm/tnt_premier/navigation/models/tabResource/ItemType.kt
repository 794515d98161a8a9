/*
 * Lists the kinds of resource a tab item's identifier can name.
 */
package gpm.tnt_premier.navigation.models.tabResource

enum class ItemType {
    CARDGROUP, TAGS, PROMO, CARDFEEDSOURCE
}

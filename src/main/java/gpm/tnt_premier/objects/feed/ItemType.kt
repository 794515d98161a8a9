package gpm.tnt_premier.objects.feed

enum class ItemType {
    CARDGROUP,
    PROMO,
    TAGS,
    CARDFEEDSOURCE,
    COLLECTIONS,
    GUEST_BLOCK,
    ACTIVATE_PROMO,
    CHANNEL_GROUP,
}

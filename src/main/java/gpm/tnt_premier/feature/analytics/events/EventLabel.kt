package gpm.tnt_premier.feature.analytics.events

/**
 * Labels of analytics events, sent as event_label. Russian labels are stored already
 * transliterated; the purchase labels have the same strings as PurchaseEventLabel. No event in the
 * tree sends a card group label: CARDGROUP's is the constant's own name in lower case.
 */
enum class EventLabel(val label: String) {
    ADD_TO_BOOKMARK("add_to_bookmark"),
    AKTIVIROVAT("aktivirovat"),
    AUTH_LOGIN("auth_login"),
    BACK_TO_TOP("back_to_top"),
    CANCEL_SUBSCRIPTION("otmena_podpiski"),
    CARDGROUP("cardgroup"),
    CHAMPIONSHIP("championship"),
    CHANNEL("channel"),
    COLLECTION("collection"),
    CONTENT("content"),
    DELETE_WATCHED("delete_watched"),
    DESCRIPTION("description"),
    DISCOUNT_AS_GIFT("podarim_skidku"),
    DOWNLOAD("download"),
    GID_SSO_PAGE("gid_sso_page"),
    NASTROIKI_KACHESTVA("nastroiki_kachestva"),
    NOT_INTERESTED("not_interested"),
    NOW_YOU_HAVE_A_DISCOUNT("teper_u_vas_skidka"),
    OVERESTIMATE("overestimate"),
    PEREKLYUCHENIE_KANALA("pereklyuchenie_kanala"),
    RATE("rate"),
    REDAKTIROVAT("redaktirovat"),
    REDAKTIROVAT_LONGTAP("redaktirovat_longtap"),
    REMOVE_FROM_BOOKMARK("remove_from_bookmark"),
    REMOVE_RATING("remove_rating"),
    SHARE("share"),
    SPORT_GROUP("sport_group"),
    SUBSCRIPTION_PAYMENT("oplata_podpiski"),
    SUBTITRY("subtitry"),
    TRANSITION_TO_NEW_TARIFF("vy_perehodite_na_novyi_tarif"),
    UDALIT_IZ_SPISKA("udalit_iz_spiska"),
    VIDEO("video"),
    VSE_KANALY("vse_kanaly"),
    WATCHED("watched"),
}

/*
 * Successful add to or removal from favourites for a prems item, with action "success". The label
 * is chosen by the caller, and ADD_FAVORITE and REMOVE_FAVORITE are the two label strings kept
 * here.
 */
package gpm.tnt_premier.feature.analytics.events.shorts

/**
 * Добавление в избранное/удаление из избранного
 */
class FavoritePremsEvent(
    label: String,
    channelId: String?,
    contentType: String?,
    contentId: String?
) : AbstractPremsMenuEvent(
    label,
    "success",
    channelId,
    contentType,
    contentId
) {
    companion object {
        const val ADD_FAVORITE = "dobavit_v_izbrannoe"
        const val REMOVE_FAVORITE = "ubrat_iz_izbrannogo"
    }
}

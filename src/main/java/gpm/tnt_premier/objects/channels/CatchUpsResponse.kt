/*
 * Gson model of a paged catch-up reply, exposed as a gallery section of TV programs.
 */
package gpm.tnt_premier.objects.channels

import com.google.gson.annotations.SerializedName
import gpm.tnt_premier.objects.feed.GallerySection

data class CatchUpsResponse(
    @SerializedName("pagination") val pagination: CatchUpsResponsePagination? = null,
    @SerializedName("result") val result: CatchUpsResponseResult? = null
) : GallerySection {
    override val list: List<TvProgram>
        get() {
            // Flattens all items' programs into one list, so a null result, items or programs list
            // adds nothing instead of failing.
            return result?.items.orEmpty().run {
                flatMap { catchupItem ->
                    catchupItem.tvPrograms.orEmpty().toList()
                }
            }
        }

    override fun hasNext(): Boolean {
        // A next page exists only if page < pages; for example, page 3 of 3 stops, and any null
        // field means none.
        return pagination != null && pagination.page != null && pagination.pages != null && pagination.page < pagination.pages
    }
}

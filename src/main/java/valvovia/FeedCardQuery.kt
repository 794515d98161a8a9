/*
 * Loads feed card groups page by page, asking the feed provider directly when the string argument
 * is null or empty and otherwise leaving the request to the parent paging source.
 */
package valvovia

import gpm.tnt_premier.objects.feed.Cardgroup

public class FeedCardQuery(
    public val objectId: String,
    style: String,
    public val name: String,
    public val pictureType: String,
    public val featured: Boolean?,
    filterParams: Map<String, String>,
) : FeedCardGroupPagingSource(
    initialUrl = "",
    style = style,
    filterParams = filterParams
) {
    public override suspend fun fetchCards(
        s: String?,
        i: Int,
    ): Cardgroup? = when {
        s.isNullOrEmpty() -> when {
            // For the collection style the name goes into the provider's style parameter; in both
            // calls i is passed as both pagination and page size, so 20 asks for a 20-card page.
            style == "collection" -> feedProvider.getCollections(page = true, showCaseSlug = objectId, style = name, pagination = i, smallCardsPageSize = i, pictureType = pictureType, nonCardFilters = filterParams)
            else -> feedProvider.feedCard(isPuller = true, showCaseSlug = objectId, style = style, section = name, pagination = i, smallCardsPageSize = i, pictureType = pictureType, withNovelties = featured, nonCardFilters = filterParams)
        }
        else -> super.fetchCards(s, i)
    }

}

package gpm.tnt_premier.jobs

import gpm.tnt_premier.ProgramStart
import gpm.tnt_premier.objects.ApiResponse
import gpm.tnt_premier.objects.ContentTypeResources
import gpm.tnt_premier.objects.ExtraParams
import gpm.tnt_premier.objects.Feeds
import gpm.tnt_premier.objects.ResourcesItem
import gpm.tnt_premier.objects.TabsItem
import gpm.tnt_premier.objects.feed.Cardgroup
import gpm.tnt_premier.objects.feed.ObjectResultsItemCardgroup
import gpm.tnt_premier.objects.feed.ResultsItemCardgroup

/** The main tab's feed 8 (as the profile config's main tab names it), with the sections [sections]. */
internal fun ProgramStart.serveGallery(vararg sections: ResourcesItem) {
    serveTabFeed(1, "/", 8)
    serve("/uma-api/feeds/8", ApiResponse<Feeds>().apply { result = Feeds(tabs = listOf(TabsItem(resources = sections.toList()))) })
}

/** A feed's section [name] of the content model [model] in the style [style], its items at [url] (a banner's at its onboarding [slug]). */
internal fun feedSection(model: String, name: String, url: String, style: String? = null, slug: String? = null) =
    ResourcesItem(ExtraParams(style = style), ContentTypeResources(model = model), name, id = name, objectId = name, url = url, slug = slug)

/** The servers answer [path] with a card group page of the films [names] (ids from [first]); with [more], more follow. */
internal fun ProgramStart.serveCards(path: String, vararg names: String, first: Int = 1, more: Boolean = false) {
    val films = names.mapIndexed { i, name -> ResultsItemCardgroup(id = "${first + i}", objectId = first + i, objectApi = ObjectResultsItemCardgroup(id = "${first + i}", name = name)) }
    serve(path, ApiResponse<Cardgroup>().apply { result = Cardgroup(hasNext = more, results = films) })
}

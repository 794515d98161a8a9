package gpm.tnt_premier.handheld.businesslayer.analytics.events

// Событие поиска
class SearchEvent(
    searchKey:String,
    content:String,
    source: String
) : SearchContent(searchKey, content, source, "search")

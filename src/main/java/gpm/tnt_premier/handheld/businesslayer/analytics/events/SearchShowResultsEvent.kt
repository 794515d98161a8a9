package gpm.tnt_premier.handheld.businesslayer.analytics.events

// Вывод результатов поиска
class SearchShowResultsEvent(
    searchKey:String,
    content:String,
    source: String
) : SearchContent(searchKey, content, source, "search_show_results")

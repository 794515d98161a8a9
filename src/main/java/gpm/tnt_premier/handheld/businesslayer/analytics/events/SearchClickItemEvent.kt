package gpm.tnt_premier.handheld.businesslayer.analytics.events

// Клик по результатам поиска
class SearchClickItemEvent(
    searchKey:String,
    content:String,
    source: String
) : SearchContent(searchKey, content, source, "click_item_search")

package gpm.tnt_premier.feature.analytics.events.appOpen

/**
 * The store the app was installed from, sent as source_store of app state events.
 */
enum class Store(val title: String) {
    GOOGLE("google"),
    HUAWEI("huawei"),
    RUSTORE("rustore"),
    OTHER("other"),
}

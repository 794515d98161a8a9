package one.premier.ui_mobile.organisms.tabbar

object TabBarProperties {

    enum class State {
        Skeleton,
        Default,
    }
}

package one.premier.ui_mobile.organisms.tabbar.navitem

object NavItemProperties {

    enum class Orientation {
        Vertical,
        Horizontal,
    }
}

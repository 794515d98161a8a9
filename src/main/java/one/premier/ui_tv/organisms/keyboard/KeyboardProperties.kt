package one.premier.ui_tv.organisms.keyboard

object KeyboardProperties {

    enum class State {
        Skeleton,
        Default,
        Disabled,
    }
}

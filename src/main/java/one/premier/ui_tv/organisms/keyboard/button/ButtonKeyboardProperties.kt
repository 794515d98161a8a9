package one.premier.ui_tv.organisms.keyboard.button

object ButtonKeyboardProperties {

    enum class Type {
        VOICE,
        TEXT,
        BLANK,
        ICON,
    }
}

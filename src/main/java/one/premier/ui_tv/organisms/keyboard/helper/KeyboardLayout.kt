/*
 * Extension helpers turn the layout's current language into labels for the language, clear and
 * digit-toggle keys, and choose the next language. Each reads language.value when called, so
 * results follow whichever language is current.
 */
package one.premier.ui_tv.organisms.keyboard.helper

internal fun KeyboardLayout.getLabel(): String {
    return when(language.value){
        KeyboardLayout.Language.EN -> "Eng"
        KeyboardLayout.Language.RU -> "Рус"
    }
}

internal fun KeyboardLayout.getClearLabel(): String {
        return when(language.value) {
        KeyboardLayout.Language.EN -> "Clear"
        KeyboardLayout.Language.RU -> "Очистить"
    }
}

/**
 * RU gives EN and EN gives RU, so repeated calls alternate between the two.
 */
internal fun KeyboardLayout.getNextLang(): KeyboardLayout.Language {
    return when (language.value) {
        KeyboardLayout.Language.RU -> KeyboardLayout.Language.EN
        KeyboardLayout.Language.EN -> KeyboardLayout.Language.RU
    }
}

/**
 * The label names the mode a press switches to: with digits shown (isNumEnabled true) English
 * shows "ABC", otherwise "123".
 */
internal fun KeyboardLayout.getNumLabel(isNumEnabled: Boolean): String {
        return when(language.value) {
        KeyboardLayout.Language.EN -> if (isNumEnabled) "ABC" else "123"
        KeyboardLayout.Language.RU -> if (isNumEnabled) "АБВ" else "123"
    }
}

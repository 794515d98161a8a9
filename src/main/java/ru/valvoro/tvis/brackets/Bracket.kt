package ru.valvoro.tvis.brackets

/**
 * bracketKey is the literal token replaced case-insensitively in URLs; UNKNOWN_BRACKET instead
 * holds regex source used to strip leftovers.
 */
enum class Bracket(val bracketKey: String) {
    MEDIAPLAYHEAD("[MEDIAPLAYHEAD]"),//положение плеера = время, прошедшее с начала воспроизведения
    TIMESTAMP("[TIMESTAMP]"),//точная дата проигрывания (или сейчас)
    CACHEBUSTING("[CACHEBUSTING]"),//случайное число
    IFA("[IFA]"),//идентификатор использования рекламы устройства
    IFATYPE("[IFATYPE]"),//могут ли проигрывать рекламу на устройстве
    CLIENTUA("[CLIENTUA]"),//строка агента пользователя
    DOMAIN("[DOMAIN]"),//домен публикации (blank для DS)
    PAGEURL("[PAGEURL]"),//Урл веб страницы (для DS)
    APPBUNDLE("[APPBUNDLE]"),//название приложения (just app name, like Kiloo)
    VASTVERSIONS("[VASTVERSIONS]"),//версии vast, поддерживаемые SDK
    APIFRAMEWORKS("[APIFRAMEWORKS]"),//форматы рекламы которые SDK поддерживает
    PLAYERSIZE("[PLAYERSIZE]"),//размеры плеера
    DEVICE_VENDOR("[DEVICE_VENDOR]"),//строка айди устройства
    DEVICE_MODEL("[DEVICE_MODEL]"),//строка с типом устройства
    USER_BROWSER("[USER_BROWSER]"),//предпочитаемый пользователем браузер
    USER_BROWSER_VER_MAJOR("[USER_BROWSER_VER_MAJOR]"),//главная версия использованного пользователем браузера
    USER_BROWSER_VER_MINOR("[USER_BROWSER_VER_MINOR]"),//нисшая версия использованного пользователем браузера
    USER_OS_NAME("[USER_OS_NAME]"),//название операционной системы, которую используют
    USER_OS_VER_MAJOR("[USER_OS_VER_MAJOR]"),//старшая версия
    USER_OS_VER_MINOR("[USER_OS_VER_MINOR]"),//младшая версия
    EXPAND_BUTTON_KEY_CODE("[EXPAND_BUTTON_KEY_CODE]"),
    TVIS_SDK_VERSION("[TVIS_SDK_VERSION]"),//версия SDK
    /**
     * Has no resolver value; prepareErrorUrl fills it.
     */
    ERRORCODE("[ERRORCODE]"),

    /**
     * Lazy '.*?' stops at the first ']', so '[A][B]' is removed as two tokens.
     */
    UNKNOWN_BRACKET("\\[.*?\\]")
}

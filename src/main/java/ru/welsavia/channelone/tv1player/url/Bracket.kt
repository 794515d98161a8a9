package ru.welsavia.channelone.tv1player.url

/**
 * Square-bracket placeholders of the VAST/IAB macro kind, such as [TIMESTAMP], that the SDK fills
 * in ad urls. Each key holds the full placeholder text, brackets included. UNKNOWN_BRACKET is a
 * pattern lazily matching any bracketed token, used to remove those left unfilled.
 */
enum class Bracket(val bracketKey: String) {
    APPBUNDLE("[APPBUNDLE]"),
    CACHEBUSTING("[CACHEBUSTING]"),
    CLIENTUA("[CLIENTUA]"),
    DEVICE_MODEL("[DEVICE_MODEL]"),
    DEVICE_VENDOR("[DEVICE_VENDOR]"),
    DOMAIN("[DOMAIN]"),
    EXPAND_BUTTON_KEY_CODE("[EXPAND_BUTTON_KEY_CODE]"),
    IFA("[IFA]"),
    IFATYPE("[IFATYPE]"),
    MEDIAPLAYHEAD("[MEDIAPLAYHEAD]"),
    PAGEURL("[PAGEURL]"),
    PLAYERSIZE("[PLAYERSIZE]"),
    SDK_VERSION("[SDK_VERSION]"),
    TIMESTAMP("[TIMESTAMP]"),
    USER_BROWSER("[USER_BROWSER]"),
    USER_BROWSER_VER_MAJOR("[USER_BROWSER_VER_MAJOR]"),
    USER_BROWSER_VER_MINOR("[USER_BROWSER_VER_MINOR]"),
    USER_OS_NAME("[USER_OS_NAME]"),
    USER_OS_VER_MAJOR("[USER_OS_VER_MAJOR]"),
    USER_OS_VER_MINOR("[USER_OS_VER_MINOR]"),
    VASTVERSIONS("[VASTVERSIONS]"),
    UNKNOWN_BRACKET("\\[.*?\\]");
}

/*
 * Ways footer links may open: browser, dialog or custom tab.
 */
package ru.ralveto.sdk.businesslayer

enum class FooterLinksOpenMode {
    BROWSER, DIALOG, CUSTOM_TAB,
}

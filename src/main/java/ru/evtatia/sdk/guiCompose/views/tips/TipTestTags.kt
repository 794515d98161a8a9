/*
 * Test tag strings applied to the tip's root row and message text.
 */
package ru.evtatia.sdk.guiCompose.views.tips

public object TipTestTags {
    public const val TIP_ROOT: String = "Tip.root"
    public const val TIP_MESSAGE: String = "Tip.message"
}

package ru.evtatia.sdk.auth.openSbol.prefs

/** Stored choices of the "open SberBank Online" dialog (see OpenSbolPrefsImpl). */
interface OpenSbolPrefs {

    var shouldSkipDialog: Boolean

    fun reset()
}

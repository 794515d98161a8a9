package ru.ralveto.sdk.datalayer

interface IClipboardManager {

    fun copy(text: String)
}

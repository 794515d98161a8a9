/*
 * Reports whether a button status is any nested Error case.
 */
@file:JvmName("DownloadButtonUiStateKt")

package one.premier.features.downloads.ui_handheld.shared.ui.entity

fun DownloadButtonStatus.isError(): Boolean = this is DownloadButtonStatus.Error

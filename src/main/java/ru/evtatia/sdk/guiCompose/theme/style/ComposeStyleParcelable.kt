/*
 * Reads a Parcel string and parses it into an unsigned long.
 */
package ru.evtatia.sdk.guiCompose.theme.style

import android.os.Parcel

@OptIn(ExperimentalUnsignedTypes::class)
internal fun Parcel.readULong(): ULong =
    checkNotNull(readString()).toULong()

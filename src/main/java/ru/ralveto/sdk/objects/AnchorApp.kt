/*
 * Pairs an AnchorInfo with its AuthParameters as one immutable value.
 */
package ru.ralveto.sdk.objects

data class AnchorApp(val info: AnchorInfo, val parameters: AuthParameters)

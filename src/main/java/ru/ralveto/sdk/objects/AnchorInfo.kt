/*
 * Holds a package name, integer version and GidUser as one immutable value.
 */
package ru.ralveto.sdk.objects

data class AnchorInfo(val packageName: String, val version: Int, val user: GidUser)

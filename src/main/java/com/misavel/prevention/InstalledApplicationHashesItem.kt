/*
 * Holds a package name together with its MD5 and SHA-256 strings.
 */
package com.misavel.prevention

data class InstalledApplicationHashesItem(
        val packageName: String,
        val md5: String,
        val sha256: String
)

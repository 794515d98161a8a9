/*
 * Holds an app's package name and source directory as a value type whose equality and hash both
 * depend on the two fields.
 */
package com.misavel.prevention

internal class AppData(packageName: String, sourceDir: String) {

    val packageName = packageName

    val sourceDir = sourceDir

    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is AppData) return false
        if (packageName != o.packageName) return false
        if (sourceDir != o.sourceDir) return false
        return true
    }

    /**
     * Combines the two field hashes with the 31 multiplier, consistent with equals, so equal
     * instances always produce equal hash codes.
     */
    override fun hashCode(): Int {
        var result = packageName.hashCode()
        result = 31 * result + sourceDir.hashCode()
        return result
    }

    override fun toString(): String {
        return "AppData(packageName=$packageName, sourceDir=$sourceDir)"
    }
}

package ru.renritec.player.core.utils

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable
import valvovia.CompatHelpers

/**
 * Drop-in replacement for [Bundle.getParcelable]
 *
 * Allows to put parcelables of different app processes into one bundle
 */
inline fun <reified T : Parcelable> Bundle.multiProcessParcelable(key: String): T? {
    return multiProcessParcelable(key, T::class.java)
}

/**
 * Drop-in replacement for [Bundle.getParcelableArrayList]
 *
 * Allows to put parcelable arrays of different app processes into one bundle
 */
inline fun <reified T : Parcelable> Bundle.multiProcessParcelableArrayList(key: String): ArrayList<T>? {
    return multiProcessParcelableArrayList(key, T::class.java)
}

/**
 * Drop-in replacement for [Bundle.getParcelable]
 */
inline fun <reified T : Parcelable> Bundle.parcelable(key: String): T? {
    return parcelable(key, T::class.java)
}

/**
 * Drop-in replacement for [Bundle.getParcelableArrayList]
 */
inline fun <reified T : Parcelable> Bundle.parcelableArrayList(key: String): ArrayList<T>? {
    return if (Build.VERSION.SDK_INT >= 33) {
        @Suppress("UNCHECKED_CAST")
        (CompatHelpers.getParcelableArrayListExtra(this, key) as ArrayList<T>?)
    } else {
        getParcelableArrayList(key)
    }
}

/**
 * Drop-in replacement for [Bundle.getParcelable]
 *
 * Allows to put parcelables of different app processes into one bundle
 */
fun <T : Parcelable> Bundle.multiProcessParcelable(key: String, clazz: Class<T>): T? {
    // The value sits inside its own nested bundle, so a missing key returns null before any
    // unparceling.
    val bundle = getBundle(key) ?: return null
    // The class loader must be set before the first read so that the nested bundle unparcels clazz
    // with a loader that knows it.
    bundle.classLoader = clazz.classLoader
    return bundle.parcelable(key, clazz)
}

/**
 * Drop-in replacement for [Bundle.getParcelableArrayList]
 *
 * Allows to put parcelable arrays of different app processes into one bundle
 */
fun <T : Parcelable> Bundle.multiProcessParcelableArrayList(key: String, clazz: Class<T>): ArrayList<T>? {
    val bundle = getBundle(key) ?: return null
    bundle.classLoader = clazz.classLoader
    return bundle.parcelableArrayList(key, clazz)
}

/**
 * Drop-in replacement for [Bundle.getParcelable]
 */
@Suppress("DEPRECATION", "UNCHECKED_CAST")
fun <T : Parcelable> Bundle.parcelable(key: String, clazz: Class<T>): T? = if (Build.VERSION.SDK_INT >= 33) {
    getParcelable(key, clazz)
} else {
    // T is erased here, so the cast is unchecked and a type mismatch only fails later, at the
    // caller.
    getParcelable<Parcelable>(key)?.let { it as T }
}

/**
 * Drop-in replacement for [Bundle.getParcelableArrayList]
 */
fun <T : Parcelable> Bundle.parcelableArrayList(key: String, clazz: Class<T>): ArrayList<T>? {
    return if (Build.VERSION.SDK_INT >= 33) {
        getParcelableArrayList(key, clazz)
    } else {
        // Before API 33 the elements are not checked against clazz.
        @Suppress("DEPRECATION")
        getParcelableArrayList(key)
    }
}

/**
 * On both API branches the class loader is set on this bundle itself before reading.
 */
inline fun <reified T : Parcelable> Bundle.parcelableArrayListFromExtras(key: String): ArrayList<T>? {
    return if (Build.VERSION.SDK_INT >= 33) {
        classLoader = T::class.java.classLoader
        @Suppress("UNCHECKED_CAST")
        (CompatHelpers.getParcelableArrayListExtra(this, key) as ArrayList<T>?)
    } else {
        classLoader = T::class.java.classLoader
        getParcelableArrayList(key)
    }
}

inline fun <reified T : Parcelable> Bundle.parcelableFromExtras(key: String): T? {
    return if (Build.VERSION.SDK_INT >= 33) {
        classLoader = T::class.java.classLoader
        CompatHelpers.getParcelableExtra(this, key) as T?
    } else {
        classLoader = T::class.java.classLoader
        // T is reified, so a value of another type yields null instead of a failing cast.
        getParcelable<Parcelable>(key) as? T
    }
}

/**
 * Drop-in replacement for [Bundle.putParcelable]
 *
 * Allows to put parcelables of different app processes into one bundle
 */
fun Bundle.putMultiProcessParcelable(key: String, parcelable: Parcelable) = putBundle(key, Bundle(1).apply { putParcelable(key, parcelable) })

/**
 * Drop-in replacement for [Bundle.putParcelableArrayList]
 *
 * Allows to put parcelable arrays of different app processes into one bundle
 */
fun Bundle.putMultiProcessParcelableArrayList(key: String, parcelable: ArrayList<out Parcelable>) = putBundle(key, Bundle(1).apply { putParcelableArrayList(key, parcelable) })

/**
 * Drop-in replacement for [Bundle.getSerializable]
 */
@Suppress("UNCHECKED_CAST")
fun <T : Serializable> Bundle.serializable(key: String, clazz: Class<T>): T? = if (Build.VERSION.SDK_INT >= 33) {
    // On API 33+ the getter checks clazz; the older branch casts without checking.
    getSerializable(key, clazz)
} else {
    @Suppress("DEPRECATION")
    getSerializable(key)?.let { it as T }
}

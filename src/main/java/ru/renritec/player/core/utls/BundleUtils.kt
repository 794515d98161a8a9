/*
 * Reads Parcelable and Serializable values from a Bundle, using the typed getters on API 33
 * (TIRAMISU) and later and the deprecated untyped getters with a cast before that. The FromExtras
 * variants first set the bundle's class loader to the loader of T, so custom classes can be found
 * when the bundle is unparcelled.
 */
package ru.renritec.player.core.utls

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable
import java.util.ArrayList

@Suppress("DEPRECATION")
internal inline fun <reified T: Parcelable> Bundle.parcelable(key: String): T? {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getParcelable(key, T::class.java)
    } else {
        // On older APIs, a value of another type becomes null through the safe cast instead of
        // throwing.
        getParcelable(key) as? T
    }

}

internal inline fun <reified T: Parcelable> Bundle.parcelableArrayList(key: String): ArrayList<T>? {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getParcelableArrayList(key, T::class.java)
    } else {
        getParcelableArrayList(key)
    }


}

/**
 * Needs an explicit Class because T is not reified here, and clazz is used only on API 33 and
 * later.
 */
internal fun <T: Serializable> Bundle.serializable(key: String, clazz: Class<T>): T? {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getSerializable(key, clazz)
    } else {
        @Suppress("DEPRECATION")
        (getSerializable(key) as? T)
    }
}

internal inline fun <reified T: Parcelable> Bundle.parcelableFromExtras(key: String): T? {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        // The loader is set before the read because the bundle is unparcelled when it is first
        // accessed.
        classLoader = T::class.java.classLoader
        getParcelable(key, T::class.java)
    } else {
        classLoader = T::class.java.classLoader
        @Suppress("DEPRECATION")
        (getParcelable(key) as? T)
    }
}

internal inline fun <reified T: Parcelable> Bundle.parcelableArrayListFromExtras(key: String): ArrayList<T>? {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        classLoader = T::class.java.classLoader
        getParcelableArrayList(key, T::class.java)
    } else {
        classLoader = T::class.java.classLoader
        @Suppress("DEPRECATION")
        getParcelableArrayList(key)
    }
}

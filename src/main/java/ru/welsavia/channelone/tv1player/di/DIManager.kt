/*
 * Holds one shared object per class in a process-wide map. Registering under a class already
 * present replaces the old object, and getComponent throws IllegalStateException when the class is
 * missing or holds another type.
 */
package ru.welsavia.channelone.tv1player.di

internal object DIManager {
    val components: MutableMap<Class<*>, Any> = mutableMapOf()

    fun <T : Any> registerComponent(clazz: Class<T>, component: T) {
        components[clazz] = component
    }

    inline fun <reified T : Any> registerComponent(component: T) {
        components[T::class.java] = component
    }

    inline fun <reified T : Any> getComponent() = components[T::class.java] as? T
        ?: throw IllegalStateException("Component ${T::class.java.name} not initialized")
}

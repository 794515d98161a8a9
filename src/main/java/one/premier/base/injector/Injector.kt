/*
 * Global entry point: initialize() stores the IFactory and clears the modules, register() builds a
 * module through that factory and keeps it, and inject() asks the factory for instances. Call
 * initialize first, because factory is lateinit.
 */
package one.premier.base.injector

object Injector {

    /**
     * Concatenates the modules' entries in registration order and keeps duplicates.
     */
    fun entries(): List<Entry> {
        val list = mutableListOf<Entry>()
        modules.forEach { list.addAll(it.entries()) }
        return list
    }

    private lateinit var factory: IFactory
    private val modules = mutableListOf<AbstractModule>()

    fun initialize(factory: IFactory) {
        this.factory = factory
        modules.clear()
    }

    fun <T> inject(tag: Any?, clazz: Class<T>): T {
        return factory.inject(tag, clazz)
    }

    inline fun <reified T : Any> inject(tag: Any? = null): T {
        return inject(tag, T::class.java)
    }

    fun register(block: (AbstractModule) -> Unit): AbstractModule {
        val module = factory.create(block)
        modules.add(module)
        return module
    }

    interface IFactory {

        fun <T> inject(tag: Any?, clazz: Class<T>): T

        fun create(block: (AbstractModule) -> Unit): AbstractModule

    }

}

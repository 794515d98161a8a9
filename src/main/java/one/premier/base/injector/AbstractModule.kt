/*
 * Collects the bindings that a module declares. Each public factory or single call passes the
 * binding to an abstract *Internal method that a subclass implements, then records its tag and
 * target class as an Entry. The reified overloads capture T's class and forward to the explicit
 * Class overloads. entries() exposes the recorded entries in declaration order.
 */
package one.premier.base.injector

abstract class AbstractModule {

    protected val entries: List<Entry> get() = entryList
    private val entryList = mutableListOf<Entry>()

    fun entries(): List<Entry> = entryList

    inline fun <reified T: Any> factory(tag: String? = null, noinline block: () -> T) {
        factory(tag, T::class.java, block)
    }

    inline fun <reified T: Any> single(tag: String? = null, noinline block: () -> T) {
        single(tag, T::class.java, block)
    }

    /**
     * The subclass registers the binding before the Entry is recorded, so if the *Internal call
     * throws, no entry is added.
     */
    fun <T> factory(tag: String?, target: Class<T>, block: () -> T) {
        factoryInternal(tag, target, block)
        entryList.add(Entry(tag, target))
    }

    fun <T> single(tag: String?, target: Class<T>, block: () -> T) {
        singleInternal(tag, target, block)
        entryList.add(Entry(tag, target))
    }

    fun <T> factory(tag: String?, target: Class<T>, clazz: Class<out T>) {
        factoryInternal(tag, target, clazz)
        entryList.add(Entry(tag, target))
    }

    fun <T> single(tag: String?, target: Class<T>, clazz: Class<out T>) {
        singleInternal(tag, target, clazz)
        entryList.add(Entry(tag, target))
    }

    abstract fun <T> factoryInternal(tag: String?, target: Class<T>, block: () -> T)

    abstract fun <T> singleInternal(tag: String?, target: Class<T>, block: () -> T)

    abstract fun <T> factoryInternal(tag: String?, target: Class<T>, clazz: Class<out T>)

    abstract fun <T> singleInternal(tag: String?, target: Class<T>, clazz: Class<out T>)

}

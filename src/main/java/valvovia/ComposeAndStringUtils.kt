package valvovia

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.definition.BeanDefinition
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.module.Module

// Shared call sequences: string building, hashing, Koin factory registration, Compose groups.
object ComposeAndStringUtils {

    /** [prefix] followed by [value], e.g. ("0", 7) gives "07". */
    @JvmStatic
    fun appendLong(value: Long, prefix: String): String = prefix + value

    /** Appends [value] then [suffix] to [builder] and gives the whole text. */
    @JvmStatic
    fun appendLongAndString(value: Long, suffix: String, builder: StringBuilder): String =
        builder.append(value).append(suffix).toString()

    /** Appends [value] then [suffix] to [builder] and gives the whole text. */
    @JvmStatic
    fun appendLongAndGet(value: Long, suffix: String, builder: StringBuilder): String =
        builder.append(value).append(suffix).toString()

    @JvmStatic
    fun concatThree(first: String, second: String?, third: String): String = first + second + third

    /** One step of a field-by-field hash: adds [value] to [result], then multiplies by [multiplier]. */
    @JvmStatic
    fun addHash(value: Int, result: Int, multiplier: Int): Int = (result + value) * multiplier

    /**
     * Registers [definition] in [module] as a factory, which builds a new instance on every lookup.
     */
    @OptIn(KoinInternalApi::class)
    @JvmStatic
    fun <T> createFactoryInstanceFactory(definition: BeanDefinition<T>, module: Module): FactoryInstanceFactory<T> {
        val factory = FactoryInstanceFactory(definition)
        module.indexPrimaryType(factory)
        return factory
    }

    /** Same as [createFactoryInstanceFactory]. */
    @JvmStatic
    fun <T> createFactoryInstance(definition: BeanDefinition<T>, module: Module): FactoryInstanceFactory<T> =
        createFactoryInstanceFactory(definition, module)

    /**
     * Opens the replace group [key] of a conditional composable on [modifier] and gives back the
     * changed flags; [name] names the receiver for the null check.
     */
    @JvmStatic
    fun startGroupWithModifier(changed: Int, modifier: Modifier?, name: String, composer: Composer, key: Int): Int {
        requireNotNull(modifier) { "Parameter specified as non-null is null: method $name" }
        composer.startReplaceGroup(key)
        return changed
    }
}

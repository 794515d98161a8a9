package tech.galvatix.player.internal.feature.random.random_parms

import kotlin.random.Random

/**
 * A set of parameters, each with a chance. Every read of [randomParam] draws one of them anew, a
 * parameter with twice the chance being drawn twice as often.
 */
internal class RandomParam : RandomParamSet, RandomGenerateParam {

    private val params = LinkedHashMap<Any, Int>()

    override fun addParam(name: Any, chance: Int) {
        params[name] = chance
    }

    override fun dropParam(name: Any) {
        params.remove(name)
    }

    /**
     * Throws NoSuchElementException when the set holds no parameter with a positive chance, as
     * drawing from an empty collection does.
     */
    override val randomParam: Any
        get() {
            val drawable = params.filterValues { it > 0 }
            if (drawable.isEmpty()) throw NoSuchElementException("The parameter set is empty.")
            var roll = Random.nextInt(drawable.values.sum())
            for ((name, chance) in drawable) {
                if (roll < chance) return name
                roll -= chance
            }
            return drawable.keys.last()
        }
}

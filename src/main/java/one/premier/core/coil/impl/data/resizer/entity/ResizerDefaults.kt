/*
 * Defines the option lists offered for image resizer settings: quality levels, size multipliers
 * and endpoint authorities, plus the default quality and multiplier.
 */
package one.premier.core.coil.impl.data.resizer.entity

import one.premier.core.coil.entity.ResizerAuthority

internal object ResizerDefaults {

    const val QUALITY_DEFAULT_VALUE: Int = -1
    /**
     * Produces 29 values: the default -1, then 10 to 70 in steps of 10, then every integer from 80
     * to 100.
     */
    fun qualityValues(): List<Int> = buildList {
        add(-1)
        addAll(10.rangeTo(70).step(10).map { it })
        addAll(80.rangeTo(100).map { it })
    }

    const val MULTIPLIER_DEFAULT_VALUE: Float = 1.0f
    fun multiplierValues(): List<Float> =
        listOf(0.3f, 0.4f, 0.5f ,0.6f ,0.7f, 0.8f,0.9f, 1f, 1.1f, 1.2f, 1.3f, 1.4f, 1.5f, 1.6f, 1.7f, 1.8f, 1.9f, 2f, 2.1f, 2.2f, 2.3f, 2.4f, 2.5f, 2.6f, 2.7f, 2.8f, 2.9f, 3f)


    fun authorityValues(): List<ResizerAuthority> = listOf(
        ResizerAuthority("", ""),
        ResizerAuthority("http", "resizer-test.example:3000")
    )

}

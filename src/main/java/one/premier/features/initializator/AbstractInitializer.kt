/*
 * Base class for initializers whose create builds a TYPE value from a Context.
 */
package one.premier.features.initializator

import android.content.Context

public abstract class AbstractInitializer<TYPE> {
    public abstract fun create(context: Context): TYPE
}

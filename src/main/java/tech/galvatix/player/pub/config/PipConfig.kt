/*
 * Holds optional picture-in-picture size and Bundle values. They are set through a fluent Builder
 * and copied into the config when build is called.
 */
package tech.galvatix.player.pub.config

import android.os.Bundle

/**
 * The constructor is internal, so outside the module instances come only from Builder.build.
 */
public class PipConfig internal constructor(builder: Builder) {
    internal var width: Int? = builder.width
    internal var height: Int? = builder.height
    internal var bundle: Bundle? = builder.bundle

    public class Builder {
        internal var width: Int? = null
        internal var height: Int? = null
        internal var bundle: Bundle? = null

        public fun setSize(width: Int, height: Int): Builder {
            // Throws IllegalArgumentException if either side is negative; zero passes.
            require(width >= 0 && height >= 0) { "width=$width and height=$height must be greater than 0, " }
            this.width = width
            this.height = height
            return this
        }

        public fun setBundle(bundle: Bundle): Builder {
            this.bundle = bundle
            return this
        }

        public fun build(): PipConfig {
            return PipConfig(this)
        }
    }
}

package one.premier.ui_mobile.molecules.link

object LinkProperties {

    enum class State {
        Default,
        Disabled,
        Skeleton,
    }

    /**
     * Resizeable links come in M and S; a single-size link has only OneSize.
     */
    sealed interface Size {
        enum class Resizeable : Size {
            M,
            S,
        }

        enum class SingleSize : Size {
            OneSize,
        }
    }

    /**
     * The look of a link; each type carries its size (Basic and Secondary take one).
     */
    sealed interface Type {
        val size: Size

        data class Basic(override val size: Size) : Type
        data class Secondary(override val size: Size) : Type

        /** The add link comes in one size only. */
        data object Add : Type {
            override val size: Size = Size.SingleSize.OneSize
        }
    }
}

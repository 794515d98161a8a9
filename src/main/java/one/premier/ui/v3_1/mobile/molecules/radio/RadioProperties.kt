package one.premier.ui.v3_1.mobile.molecules.radio

object RadioProperties {
    enum class State { Default, Disabled, Skeleton }
}

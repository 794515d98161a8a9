package one.premier.ui_mobile.organisms.benefitcard

object BenefitCardProperties {

    enum class State {
        Default,
        Skeleton,
    }
}

package valvovia

import one.premier.features.specialoffer.businesslayer.usecases.GetSpecialOfferUseCase

/**
 * Nothing is cached; every call runs the use case again.
 */
class SpecialOfferContinuation2(private val getSpecialOfferUseCase: GetSpecialOfferUseCase) {
    // Runs the use case with both of its arguments left null.
    suspend fun invokeSuspend() = getSpecialOfferUseCase.invoke(null, null)
}

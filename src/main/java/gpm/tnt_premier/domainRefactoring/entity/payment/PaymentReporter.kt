/*
 * Singleton whose construction calls c_2.a with 10000 and keeps no state.
 */
package gpm.tnt_premier.domainRefactoring.entity.payment

import jh.c_2
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PaymentReporter @Inject constructor(
) {

    init {
        c_2.a(10000)
    }

}

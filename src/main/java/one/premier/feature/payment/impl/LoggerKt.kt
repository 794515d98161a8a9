package one.premier.feature.payment.impl

import one.premier.logging.entity.Logger

//getting logger
val logger: Logger by lazy { Logger("Payment") }

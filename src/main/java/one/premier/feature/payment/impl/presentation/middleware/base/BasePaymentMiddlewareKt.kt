package one.premier.feature.payment.impl.presentation.middleware.base

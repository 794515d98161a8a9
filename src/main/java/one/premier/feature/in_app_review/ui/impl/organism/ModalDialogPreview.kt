package one.premier.feature.in_app_review.ui.impl.organism

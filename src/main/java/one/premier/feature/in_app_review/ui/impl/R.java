package one.premier.feature.in_app_review.ui.impl;

public final class R {
}

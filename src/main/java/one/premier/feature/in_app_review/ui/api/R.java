package one.premier.feature.in_app_review.ui.api;

public final class R {
}

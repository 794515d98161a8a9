package one.premier.feature.in_app_review.impl;

public final class R {
}

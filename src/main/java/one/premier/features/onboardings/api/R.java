package one.premier.features.onboardings.api;

public final class R {
}

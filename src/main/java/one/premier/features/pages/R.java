package one.premier.features.pages;

public final class R {
}

package one.premier.features.pages.ext;

public final class R {
}

package one.premier.feature.image.loader.impl;

public final class R {
}

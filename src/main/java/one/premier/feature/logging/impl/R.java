package one.premier.feature.logging.impl;

public final class R {
}

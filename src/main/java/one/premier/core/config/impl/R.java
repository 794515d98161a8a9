package one.premier.core.config.impl;

public final class R {
}

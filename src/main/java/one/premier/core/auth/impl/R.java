package one.premier.core.auth.impl;

public final class R {
}

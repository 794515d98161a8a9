package one.premier.feature.account.impl;

public final class R {
}

package one.premier.feature.continuewatching.impl;

public final class R {
}

package one.premier.features.push.altcraft.api;

public final class R {
}

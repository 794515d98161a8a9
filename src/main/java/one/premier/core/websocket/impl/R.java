package one.premier.core.websocket.impl;

public final class R {
}

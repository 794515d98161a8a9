package ru.renritec.player.ui.prev.common;

public final class R {
}

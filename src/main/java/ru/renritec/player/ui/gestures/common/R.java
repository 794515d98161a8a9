package ru.renritec.player.ui.gestures.common;

public final class R {
}

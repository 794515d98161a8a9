package ru.renritec.player.ui.surface.common;

public final class R {
}

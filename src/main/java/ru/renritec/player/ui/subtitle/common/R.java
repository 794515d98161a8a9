package ru.renritec.player.ui.subtitle.common;

public final class R {
}

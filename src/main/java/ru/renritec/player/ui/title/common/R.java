package ru.renritec.player.ui.title.common;

public final class R {
}

package ru.renritec.player.ui.progresstext.common;

public final class R {
}

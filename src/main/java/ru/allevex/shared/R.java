package ru.allevex.shared;

public final class R {

}

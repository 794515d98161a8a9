package ru.renritec.adsdk.sdk.internal.common.clazz.lightweight.alias

package ru.valvoro.models

/**
 * Класс, описывающий ссылку на рекламный файл
 */
data class Resource(val url: String, val fileType: FileType)

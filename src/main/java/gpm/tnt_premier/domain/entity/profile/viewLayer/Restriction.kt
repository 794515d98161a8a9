package gpm.tnt_premier.domain.entity.profile.viewLayer

import java.io.Serializable

/**
 * Возрастное ограничение профиля для экранов: значение и его название
 */
class Restriction(val value: String, val title: String) : Serializable

package tech.galvatix.player.leanback.pub

import tech.galvatix.player.pub.component.Component
import tech.galvatix.player.pub.component.PlayerHolder
import tech.galvatix.player.pub.component.advert.AdvertPlayerHolder

/**
 * Extends interface for [tech.galvatix.player.pub.component.PlayerHolder].
 *
 * Provide to user the ability to set track names for the left side menu:
 *      title - name of the track
 *      subtitle - directory of related tracks
 */
public interface TvUmaPlayer : PlayerHolder, AdvertPlayerHolder {

    /** Находится ли фокус в правом меню */
    public val isRightMenuFocused: Boolean

    /** Дает возможность получить компоненты плеера */
    public val components: List<Component>

    /**
     * Позволяет задать имена для пунктов левого меню.
     *
     * @param title название выбранной дорожки
     * @param subtitle название группы, к которой относится дорожка (как правило, язык) ; null — если не нужно отображать
     */
    public fun setTitles(title: String, subtitle: String?)
}

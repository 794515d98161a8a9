/*
 * Built-in toggle definitions as a JSON array string whose entry names match MSS_KEY and
 * REDESIGN_KEY. The repository looks features up by these names. If a key changes here but the
 * matching JSON name does not, that feature reads as off.
 */
package tech.galvatix.player.internal.feature.toggles

internal object LocalReleasesToggles {

    internal val MSS_KEY = "mss_button"
    internal val REDESIGN_KEY = "redesign_tv"

    internal val stringValue = """        
        [        
            {        
              "name": "mss_button",        
              "description": "Кнопка меню сезонов и серий",        
              "enabled": true        
            },
            {        
              "name": "redesign_tv",        
              "description": "Редизайн ТВ-приставок",        
              "enabled": true        
            }
        ]
        """
}

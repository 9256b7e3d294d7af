/*
 * Resets level-up state by clearing the saved game entry and writing zero to the level, units and
 * pxp counters.
 */
package com.brinetia.common.api.repository.user

import com.brinetia.common.util.storage.PreferenceStore

class LevelUpClearer {

    suspend fun clearLevelUp() {
        PreferenceStore.save(null, "game_level_up_game_key", null)
        PreferenceStore.save("game_level_up_level_key", 0)
        PreferenceStore.save("game_level_up_units_key", 0)
        PreferenceStore.save("game_level_up_pxp_key", 0)
    }
}

// Stands in for the Oblatec ad SDK's global state (io.oblatec.sdk.OblatecSDK: poParameters.configManager), which is not served.
package io.oblatec.sdk

/** The SDK's process-wide parameters. */
object OblatecSDK {
    val poParameters = PoParameters()
}

class PoParameters {
    val configManager = ConfigManager()
}

/** Keeps the placement config of the last loaded ad. */
class ConfigManager {

    @Volatile
    private var placementConfig: PlacementConfig? = null

    fun setPlacementConfig(config: PlacementConfig) {
        placementConfig = config
    }

    fun getPlacementConfig(): PlacementConfig? = placementConfig
}

/** How the server wants a placement shown: its type and the seconds before the ad is refreshed (0: never). */
data class PlacementConfig(
    val placementType: String,
    val refreshIntervalSeconds: Int,
)

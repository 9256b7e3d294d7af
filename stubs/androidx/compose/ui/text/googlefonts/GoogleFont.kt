// Stand-in for androidx.compose.ui.text.googlefonts (ui-text-google-fonts, not served): Google Fonts resolve to the device's sans-serif font.
package androidx.compose.ui.text.googlefonts

import androidx.annotation.ArrayRes
import androidx.compose.ui.text.font.DeviceFontFamilyName
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight

/** A font family by its Google Fonts name. */
class GoogleFont(val name: String) {

    /** The downloadable fonts provider the real library asks for the font. */
    class Provider(
        val providerAuthority: String,
        val providerPackage: String,
        @ArrayRes val certificates: Int,
    )
}

/** The font [googleFont] in [weight]. No provider serves fonts here, so it is the device's sans-serif font in that weight. */
@Suppress("UNUSED_PARAMETER")
fun Font(
    googleFont: GoogleFont,
    fontProvider: GoogleFont.Provider,
    weight: FontWeight = FontWeight.W400,
): Font = Font(DeviceFontFamilyName(FontFamily.SansSerif.name), weight, FontStyle.Normal)

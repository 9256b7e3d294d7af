/*
 * Draws a one-line age notice: an outlined info icon followed by the age text, both tinted with
 * the theme's accent text colour and centred vertically in a row. The caller's modifier goes to
 * the row only, so the icon always keeps its own fixed size.
 */
package com.brinetia.hex.view.compose.shared

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.brinetia.hex.R
import com.brinetia.hex.getAnnotatedStringById
import com.brinetia.hex.getTextAccent
import com.brinetia.ui.view.text.ButtonText

@Composable
fun AgeNotice(
    modifier: Modifier = Modifier,
    over18: Boolean = false
) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier
    ) {
        // The 2dp end padding sits inside the 20dp size, so the glyph shrinks rather than the row
        // widening; with a null content description, screen readers skip the icon and read only
        // the text.
        Icon(
            modifier = Modifier
                .size(20.dp)
                .padding(end = 2.dp),
            imageVector = Icons.Outlined.Info,
            contentDescription = null,
            tint = getTextAccent(MaterialTheme.colors)
        )
        // The flag switches to the shorter wording of the age text
        ButtonText(
            text = (if (over18) R.string.hex_over_18_short else R.string.hex_over_18).getAnnotatedStringById(),
            color = getTextAccent(MaterialTheme.colors),
            maxLines = 1,
        )
    }
}

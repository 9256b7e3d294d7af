/*
 * Renders annotated texts as a top-aligned vertical list in which each entry carries a circled
 * sequence number. NumberedList walks the texts in order, hands each to NumberedListItem with a
 * 1-based number and the shared text style, and puts fixed gaps only between entries. Each item is
 * a row holding the circled number, a spacer and the text.
 */
package com.brinetia.ui.view.list

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.brinetia.hex.PaletteColors
import com.brinetia.hex.getAnnotatedString
import com.brinetia.ui.view.drawable.CircledNumber

/**
 * The two sample entries show both the numbering and the single gap that falls between them.
 */
@Preview
@Composable
fun NumberedListPreview() {
    NumberedList(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 30.dp),
        texts = listOf(
            getAnnotatedString("This is the first step, which will be very challenging but we believe in our users."),
            getAnnotatedString("This is the second step, which is also challenging but more realistic.")
        )
    )
}

@Composable
fun NumberedList(
    modifier: Modifier,
    texts: List<AnnotatedString>,
    style: TextStyle = MaterialTheme.typography.body1
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Numbers are index + 1, so the first text is labelled 1.
        texts.forEachIndexed { index, string ->
           NumberedListItem(index + 1, string, style)

            // Gaps go only between entries: with three texts, indices 0 and 1 get a spacer and
            // index 2 does not. An empty list gives an empty column.
            if (index < (texts.size - 1)) {
                Spacer(modifier = Modifier.height(25.dp))
            }
        }
    }
}

@Composable
fun NumberedListItem(index: Int, text: AnnotatedString, style: TextStyle) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The circle takes 20dp plus 10dp padding on each side, 40dp wide; with the 13dp spacer,
        // the text starts 53dp from the row start.
        CircledNumber(
            index,
            Modifier
                .padding(10.dp)
                .size(20.dp),
            color = PaletteColors.onSurface,
            textStyle = MaterialTheme.typography.subtitle2
        )
        Spacer(Modifier.width(13.dp))

        Text(
            text = text,
            modifier = Modifier.padding(top = 8.dp),
            textAlign = TextAlign.Start,
            style = style
        )
    }
}

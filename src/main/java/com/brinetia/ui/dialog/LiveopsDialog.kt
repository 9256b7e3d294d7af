/*
 * Shows a modal dialog with a title, annotated body, buttons and an optional header image and
 * icon, composed only after each given image URL has finished loading. LiveopsDialog builds one
 * Coil painter per URL, picks the card shape and gates rendering on the painters' states. It then
 * hands everything to LiveopsDialogContent, which stacks header image, title row, body and buttons
 * inside a clipped white column. With an icon, the card's top corners are square and the icon
 * painter also goes to NotifyCircleIcon, drawn over the card. Title, body and button texts all
 * pass through parseAnnotations().annotatedString().
 */
package com.brinetia.ui.dialog

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import coil.compose.AsyncImagePainter
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import coil.size.Size
import com.brinetia.hex.annotatedString
import com.brinetia.hex.parseAnnotations
import com.brinetia.ui.style.AppTheme
import com.brinetia.ui.style.BaseWhite
import com.brinetia.ui.view.button.GhostNegativeButton
import com.brinetia.ui.view.button.PressableButton
import com.brinetia.ui.view.text.H4Text
import com.brinetia.ui.view.text.ParagraphMediumText

/**
 * Corner radius in dp: it applies to all four corners without an icon, and only to the bottom two
 * when an icon is present.
 */
private const val round = 16

@Composable
fun LiveopsDialog(
    title: String,
    body: String,
    positiveText: String,
    neutralButtonText: String?,
    onDismiss: () -> Unit,
    onPositiveClick: () -> Unit,
    onNegativeClick: () -> Unit,
    imageUrl: String? = null,
    iconUrl: String? = null
) {
    // An empty string counts as no icon, the same as null, so iconUrl = "" still gives the fully
    // rounded shape and no top padding.
    val hasIcon = iconUrl.isNullOrEmpty().not()
    val shape = if (hasIcon) RoundedCornerShape(
        topStart = 0.dp, topEnd = 0.dp, bottomStart = round.dp, bottomEnd = round.dp
    ) else RoundedCornerShape(round.dp)
    // Both painters are created on every call, even for a null URL, and Size.ORIGINAL asks for the
    // image at its own pixel size rather than the layout's.
    val iconPainter = rememberAsyncImagePainter(
        model = ImageRequest.Builder(LocalContext.current)
            .data(iconUrl)
            .size(Size.ORIGINAL)
            .build()
    )

    val headerPainter = rememberAsyncImagePainter(
        model = ImageRequest.Builder(LocalContext.current)
            .data(imageUrl)
            .size(Size.ORIGINAL)
            .build()
    )
    // Only show the dialog once every image that was given has finished loading
    val renderDialog = (iconUrl.isNullOrEmpty() || iconPainter.state.let { it is AsyncImagePainter.State.Success || it is AsyncImagePainter.State.Error })
            && (imageUrl.isNullOrEmpty() || headerPainter.state.let { it is AsyncImagePainter.State.Success || it is AsyncImagePainter.State.Error })
    // Error counts as finished, so a failed image never blocks the dialog; it is simply left out
    // later because the header and title only draw on Success. For example, with iconUrl set and
    // imageUrl null, the dialog appears as soon as the icon succeeds or fails. Reading
    // painter.state here recomposes this function when the load completes.
    if (renderDialog)
        LiveopsDialogContent(
            title = title,
            body = body,
            positiveText = positiveText,
            onPositiveClick = onPositiveClick,
            onNegativeClick = onNegativeClick,
            negativeText = neutralButtonText,
            onDismiss = onDismiss,
            hasIcon = hasIcon,
            iconPainter = iconPainter,
            shape = shape,
            headerPainter = headerPainter
        )
}

/**
 * Builds the Dialog body from already resolved painters and shape; hasIcon decides the top padding
 * and whether the circle icon is drawn.
 */
@Composable
private fun LiveopsDialogContent(
    title: String,
    body: String,
    positiveText: String,
    negativeText: String?,
    onDismiss: () -> Unit,
    onPositiveClick: () -> Unit,
    onNegativeClick: () -> Unit,
    hasIcon: Boolean,
    iconPainter: AsyncImagePainter,
    shape: Shape,
    headerPainter: AsyncImagePainter
) {
    // A back press or outside tap reaches onDismiss through onDismissRequest, separately from
    // onNegativeClick.
    Dialog(
        onDismissRequest = onDismiss,
        content = {
            Box(
                modifier = Modifier.padding(top = if (hasIcon) 16.dp else 0.dp)
            ) {
                // The clip comes before fillMaxWidth and background, so the white fill and the
                // header image both follow the rounded or square-topped shape.
                Column(modifier = Modifier
                    .shadow(elevation = 20.dp)
                    .clip(shape)
                    .fillMaxWidth()
                    .background(BaseWhite)) {
                    LiveopsDialogHeaderImage(headerPainter)

                    Column(
                        modifier = Modifier.padding(horizontal = 12.dp)
                    ) {
                        LiveopsDialogTitle(title, iconPainter)

                        // This nested padding puts the body 24dp from the card edge, while the
                        // title row, at 12dp plus 24dp, sits 36dp in.
                        Column(
                            modifier = Modifier.padding(horizontal = 12.dp)
                        ) {
                            ParagraphMediumText(
                                text = body.parseAnnotations().annotatedString(),
                                modifier = Modifier.padding(top = 8.dp)
                            )
                        }

                        LiveopsDialogButtons(positiveText, onPositiveClick, onNegativeClick, negativeText)
                    }
                }
                // Drawn after the column inside the same Box, so it sits above the card in
                // z-order.
                if (hasIcon) {
                    NotifyCircleIcon(iconPainter)
                }
            }
        }
    )
}

@Composable
private fun LiveopsDialogTitle(title: String, iconPainter: AsyncImagePainter) {
    Row(
        modifier = Modifier.padding(horizontal = 24.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // The inline icon appears only on Success. On Error, hasIcon is still true, so the square
        // top corners and the circle call stay.
        if (iconPainter.state is AsyncImagePainter.State.Success) {
            Image(
                modifier = Modifier
                    .size(28.dp)
                    .padding(end = 8.dp),
                painter = iconPainter,
                contentDescription = "",
                contentScale = ContentScale.Fit
            )
        }
        H4Text(text = title.parseAnnotations().annotatedString())
    }
}

@Composable
private fun LiveopsDialogHeaderImage(headerPainter: AsyncImagePainter) {
    // The header gets a fixed 196dp height and scales to the full width; on Error nothing takes
    // its place.
    if (headerPainter.state is AsyncImagePainter.State.Success) Image(
        painter = headerPainter,
        contentDescription = "",
        modifier = Modifier
            .height(196.dp)
            .fillMaxWidth(),
        contentScale = ContentScale.FillWidth
    )
}

@Composable
private fun LiveopsDialogButtons(
    positiveText: String,
    onPositiveClick: () -> Unit,
    onNegativeClick: () -> Unit,
    negativeText: String? = null
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 12.dp, top = 32.dp, end = 12.dp, bottom = 0.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.End,
    ) {
        // Blank text counts as absent. The !! cannot fail, because isNullOrBlank() being false
        // means the value is non-null.
        if (negativeText.isNullOrBlank().not()) {
            GhostNegativeButton(
                text = negativeText!!.parseAnnotations().annotatedString(),
                onClick = onNegativeClick,
                modifier = Modifier.padding(end = 12.dp)
            )
        }
        // The positive button is always shown and always enabled, whatever the negative text is.
        PressableButton(
            onClick = { onPositiveClick() },
            modifier = Modifier.height(44.dp),
            text =  positiveText.parseAnnotations().annotatedString(),
            enabled = true,
            contentPadding = PaddingValues(horizontal = 40.dp)
        )
    }
}

/**
 * Exercises both image gates, since each URL must reach Success or Error before anything is
 * composed.
 */
@Preview
@Composable
fun LiveopsDialogPreview() {
    AppTheme {
        LiveopsDialog(
            title = "Title",
            body = "Body",
            positiveText = "OK",
            neutralButtonText = "Cancel",
            onDismiss = {},
            onPositiveClick = {},
            onNegativeClick = {},
            imageUrl = "https://images.example/header.png",
            iconUrl = "https://images.example/icon.png"
        )
    }
}

/**
 * With no URLs both gates pass at once, so this renders immediately with the fully rounded shape.
 */
@Preview
@Composable
fun LiveopsDialogNoHeaderAndIconPreview() {
    AppTheme {
        LiveopsDialog(
            title = "Title",
            body = "Body",
            positiveText = "OK",
            neutralButtonText = "Cancel",
            onDismiss = {},
            onPositiveClick = {},
            onNegativeClick = {}
        )
    }
}

/**
 * With null neutral text the negative button is left out, and the empty strings still go through
 * annotation parsing.
 */
@Preview
@Composable
fun LiveopsDialogEmptyPreview() {
    AppTheme {
        LiveopsDialog(
            title = "",
            body = "",
            positiveText = "",
            neutralButtonText = null,
            onDismiss = {},
            onPositiveClick = {},
            onNegativeClick = {}
        )
    }
}

/*
 * Lets the user pick one of three gender options. GenderButtonGroup remembers the selected id and
 * gives each GenderButton a selected flag. A button's click sends either its id or null back up. A
 * non-null id becomes the new selection and is forwarded as that option's Gender. A null, from
 * clicking the option already selected, is ignored, so a choice can change but never be cleared.
 * GameNeoButtonView reuses the same button for callers that want the GenderIcon itself.
 */
package com.brinetia.ui.view.button

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Button
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ProvideTextStyle
import androidx.compose.material.Text
import androidx.compose.material.LocalRippleConfiguration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.brinetia.common.model.models.user.Gender
import com.brinetia.common.model.models.user.GenderIcon
import androidx.compose.material.ExperimentalMaterialApi
import com.brinetia.hex.CustomRippleTheme
import com.brinetia.ui.style.UiTheme

@Composable
internal fun GenderButtonGroup(
    onGenderChanged: (Gender) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Starts as null, so no option is selected until the first click. The value survives
    // recomposition but not leaving the composition.
    var selectedId by remember { mutableStateOf<Int?>(null) }

    // List order sets the left-to-right order of the buttons.
    val genderList = listOf(
        GenderIcon.male,
        GenderIcon.female,
        GenderIcon.other,
    )

    // With a fixed 265.dp width and SpaceBetween, the first option sits at the left edge, the last
    // at the right, and the middle one halfway between.
    Row(
        modifier = modifier
            .width(265.dp),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        genderList.map {
            // An option shows as selected only when its id equals the remembered id.
            GenderButton(
                it,
                selectedId == it.id,
                onClick = clicked@{ id ->

                    if (id == null) return@clicked

                    // Reached only for a click on an unselected option.
                    selectedId = id
                    // Sends the gender of the element this lambda was built for, not a lookup by
                    // id.
                    onGenderChanged(it.gender)
                },
            )
        }
    }
}

/**
 * A gender option: a button showing the icon's image, with the icon's name below it.
 * Clicking reports the icon's id, or null when it is already selected.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun GenderButton(
    icon: GenderIcon,
    selected: Boolean,
    onClick: (Int?) -> Unit,
    modifier: Modifier = Modifier,
    textStyle: TextStyle = MaterialTheme.typography.button,
    buttonColors: ButtonColors = ButtonDefaults.buttonColors(),
) {

    // ButtonColors takes an enabled flag, so a selected option uses the enabled palette and an
    // unselected one the disabled palette.
    val contentColor by buttonColors.contentColor(selected)
    val genderButtonColor by buttonColors.backgroundColor(selected)
    // The flag is inverted, giving the background colour of the opposite state.
    val backgroundColor by buttonColors.backgroundColor(!selected)

    // A selected label takes the button's fill colour; an unselected one takes the content colour.
    val textColor =
        if (selected) genderButtonColor
        else contentColor

    Column(
        modifier = Modifier.wrapContentSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {

        // The ripple takes the colour of the opposite selection state
        CompositionLocalProvider(
            LocalRippleConfiguration provides CustomRippleTheme(backgroundColor, 0)
        ) {
            // The caller's modifier applies to the Button alone; the surrounding Column always
            // wraps its content.
            Button(
                onClick = { onClick(if (selected) null else icon.id) },
                modifier = modifier,
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = genderButtonColor,
                    contentColor = contentColor,
                ),
            ) {
                Icon(
                    painter = painterResource(icon.genderIcon),
                    contentDescription = null,
                )
            }
        }

        // Puts a fixed 8.dp gap between the button and its label.
        Spacer(modifier = Modifier.height(8.dp))

        // textStyle applies only to the label, not to the icon inside the button.
        ProvideTextStyle(
            value = textStyle
        ) {
            Text(
                text = icon.genderName,
                color = textColor,
            )
        }
    }
}

@Preview
@Composable
fun GenderButtonGroupPreview() {

    // Only the setter is kept, so the group's callback has somewhere to write.
    val (_, setSelectedGender) = remember { mutableStateOf(Gender.UNDEFINED) }

    UiTheme {
        GenderButtonGroup(
            onGenderChanged = setSelectedGender,
        )
    }
}

/** A gender option that reports its [icon] when it gets picked (see [GenderButton]). */
@Composable
internal fun GameNeoButtonView(
    icon: GenderIcon,
    selected: Boolean,
    onClick: (GenderIcon) -> Unit,
    modifier: Modifier = Modifier,
    textStyle: TextStyle = MaterialTheme.typography.button,
    buttonColors: ButtonColors = ButtonDefaults.buttonColors(),
) {
    // A null id is dropped, so clicking an option that is already selected reports nothing. Any
    // other click reports the icon rather than its id.
    GenderButton(icon, selected, { id -> if (id != null) onClick(icon) }, modifier, textStyle, buttonColors)
}

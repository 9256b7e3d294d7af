/*
 * Handles a click on one gender icon by writing that icon's id into the shared selection state and
 * then passing the icon's gender to the callback, whatever Boolean it receives.
 */
package com.brinetia.ui.view.button

import androidx.compose.runtime.MutableState
import com.brinetia.common.model.models.user.Gender
import com.brinetia.common.model.models.user.GenderIcon

internal class GenderIconClick(
    private val icon: GenderIcon,
    private val onGenderSelected: (Gender) -> Unit,
    private val selectedGenderId: MutableState<Int?>
): (Boolean) -> Unit {

    override fun invoke(selected: Boolean) {
        selectedGenderId.value = icon.id
        onGenderSelected(icon.gender)
    }
}

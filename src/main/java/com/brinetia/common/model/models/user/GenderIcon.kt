package com.brinetia.common.model.models.user

import androidx.annotation.DrawableRes
import com.brinetia.hex.R

/**
 * A gender option of the gender buttons: its id, the [Gender] it stands for, its icon and its name.
 */
data class GenderIcon(
    val id: Int,
    val gender: Gender,
    @DrawableRes val genderIcon: Int,
    val genderName: String,
) {
    companion object {
        val male = GenderIcon(1, Gender.MALE, R.drawable.ui_icon_gender_male, "Male")
        val female = GenderIcon(2, Gender.FEMALE, R.drawable.ui_icon_gender_female, "Female")
        val other = GenderIcon(3, Gender.OTHER, R.drawable.ui_icon_gender_other, "Other")
    }
}

package com.brinetia.hex

import android.text.SpannableStringBuilder
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.AnnotatedString
import com.brinetia.ui.call

// The forms in which callers ask for an annotated string; each one is getAnnotatedString (AnnotatedStrings.kt).

/** The string [id] formatted with [args], its `<annotation>` spans turned into styles. */
@Composable
fun getAnnotatedStringById(@StringRes id: Int, vararg args: Any): AnnotatedString = getAnnotatedString(id, *args)

/** The string [id] formatted with the [args] array. */
@Composable
@JvmName("getAnnotatedStringByIdArgs")
fun getAnnotatedStringById(@StringRes id: Int, args: Array<out Any>): AnnotatedString = getAnnotatedString(id, *args)

/** This string resource id as an annotated string. */
@Composable
fun Int.getAnnotatedStringById(): AnnotatedString = getAnnotatedString(this)

@Composable
fun annotatedStringResource(@StringRes id: Int): AnnotatedString = getAnnotatedString(id)

@Composable
fun String.toAnnotatedString(): AnnotatedString = getAnnotatedString(this)

@Composable
fun String.getAnnotatedString(): AnnotatedString = getAnnotatedString(this)

/** This text with its `<annotation>` tags turned into Annotation spans; see [annotatedString]. */
internal fun String.parseAnnotations(): SpannableStringBuilder = parseAnnotations(this)

/** This text with its Annotation spans turned into styles, urls and clicks. */
@Composable
fun CharSequence.annotatedString(): AnnotatedString = getAnnotatedString(this)

/** The explicit-composer form the decompiled composable lambdas call. */
object StringResource {

    @JvmStatic
    fun getAnnotatedStringById(@StringRes id: Int, args: Array<Any?>, composer: Composer?, changed: Int): AnnotatedString {
        lateinit var text: AnnotatedString
        composer.call(changed or 1) { text = getAnnotatedString(id, *args.requireNoNulls()) }
        return text
    }
}

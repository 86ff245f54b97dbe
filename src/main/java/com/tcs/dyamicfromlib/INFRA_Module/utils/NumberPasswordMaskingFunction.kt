/*
 * Builds a visual transformation that shows each decimal digit as the mask character and leaves
 * other characters as typed, hiding numbers on screen without changing the stored text.
 */
package com.tcs.dyamicfromlib.INFRA_Module.utils

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

import java.util.regex.Pattern

fun customMskForNumber(
    maskChar: Char = 'X'
): VisualTransformation {
    return object : VisualTransformation {
        /**
         * Each digit is swapped one for one, so the length is kept and identity offsets fit;
         * "12a4" shows as "XXaX".
         */
        override fun filter(text: AnnotatedString) = TransformedText(
            text = AnnotatedString(
                text = Pattern.compile("\\d")
                    .matcher(text.text)
                    .replaceAll(maskChar.toString())
            ),
            offsetMapping = OffsetMapping.Identity
        )

    }
}

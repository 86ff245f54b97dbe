/*
 * Builds a Compose visual transformation that masks the start of a field's text on screen. The
 * first eight characters become the mask character, the rest stay readable, and the underlying
 * value is left unchanged.
 */
package com.tcs.dyamicfromlib.INFRA_Module.utils

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

fun customMaskTransformation(maskChar: Char = 'X'): VisualTransformation {
    return object : VisualTransformation {
        override fun filter(text: AnnotatedString): TransformedText {
            val length = text.text.length
            val maskedText = if (length > 8) {
                // Mask the first 8 characters and keep the rest visible
                val maskedPart = maskChar.toString().repeat(8)
                val visiblePart = text.text.takeLast(length - 8)
                "$maskedPart$visiblePart"
            } else {
                // Mask all characters if length is 8 or less
                maskChar.toString().repeat(length)
            }


            // Both branches keep the input length, so identity offsets hold; for example, twelve
            // characters show as eight masks plus the last four.
            return TransformedText(
                AnnotatedString(maskedText),
                OffsetMapping.Identity
            )

        }

    }
}

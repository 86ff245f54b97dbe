package com.tcs.dyamicfromlib.INFRA_Module.widgets

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import i2.s_2

/**
 * Button label for RowScope slots; its colour comes from s_2.f, not the button's own content
 * colour.
 */
internal val clickHereButtonContent: @Composable RowScope.() -> Unit = {
    Text(
        "Click Here",
        style = TextStyle(color = s_2.f)
    )
}

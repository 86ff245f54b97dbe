package com.tcs.dyamicfromlib.INFRA_Module.widgets
import d1.v0_2
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle


// Cached composable lambdas used by the mobile number verification widget.
object ComposableSingletonsMobileNoVerifyWidgetKt {
  internal val lambda_1: (v0_2, Composer, Int) -> Unit = y1.a_2(-1327488037, { buttonScope: v0_2, composer: Composer, changed: Int ->
    // Skip recomposition when the inputs are unchanged and skipping is allowed
    if ((changed and 0x51) == 16 && composer.u()) {
      composer.y()
    } else {
      // Unlike the other labels, this passes a z_2 value built from Color.White in place of null, and
      // ends with 65534 rather than 131070.
      Text("Clear", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
        TextStyle(Color.White, 0L, null, null, null, 0L, null, null, 0L, 4194302), composer, 6, 0, 65534)
    }
  }, false)
}

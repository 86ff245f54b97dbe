package com.tcs.dyamicfromlib.INFRA_Module.widgets

import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PictureAsPdf
import androidx.compose.material.icons.filled.UploadFile
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

// Cached composable lambdas used by the PDF widget.
object ComposableSingletonsPdfWidgetKt {
  internal val lambda_1: (Composer, Int) -> Unit = y1.a_2(584238959, { composer: Composer, changed: Int ->
    // Skip recomposition when the inputs are unchanged and skipping is allowed
    if ((changed and 0xb) == 2 && composer.u()) {
      composer.y()
    } else {
      // lambda_1 and lambda_3 share 60f and the same i2.t_2.b literal, and differ only in their first
      // argument. lambda_2 uses 25f and another literal.
      Icon(Icons.Default.PictureAsPdf, "Select PDF", Modifier.size(60f.dp),
        Color(4292994785L), composer, 3504, 0)
    }
  }, false)

  internal val lambda_2: (Composer, Int) -> Unit = y1.a_2(-1858287514, { composer: Composer, changed: Int ->
    if ((changed and 0xb) == 2 && composer.u()) {
      composer.y()
    } else {
      Icon(Icons.Default.PictureAsPdf, "Select PDF", Modifier.size(25f.dp),
        Color(4281625396L), composer, 3504, 0)
    }
  }, false)

  internal val lambda_3: (Composer, Int) -> Unit = y1.a_2(1862250334, { composer: Composer, changed: Int ->
    if ((changed and 0xb) == 2 && composer.u()) {
      composer.y()
    } else {
      Icon(Icons.Default.UploadFile, "Select PDF", Modifier.size(60f.dp),
        Color(4292994785L), composer, 3504, 0)
    }
  }, false)
}

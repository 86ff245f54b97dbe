package com.tcs.dyamicfromlib.INFRA_Module.widgets

import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CameraAlt
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

// Cached composable lambdas used by the image-with-gallery question widget.
object ComposableSingletonsImageWithGalleryQuestionWidgetKt {
  internal val lambda_1: (Composer, Int) -> Unit = y1.a_2(1173707103, { composer: Composer, changed: Int ->
    // Skip recomposition when the inputs are unchanged and skipping is allowed
    if ((changed and 0xb) == 2 && composer.u()) {
      composer.y()
    } else {
      // Differs from the other two only in passing Color.Gray instead of Color.LightGray. All three pass 40f to
      // the same e_2.k call.
      Icon(Icons.Default.CameraAlt, "Take Photo", Modifier.size(40f.dp), Color.Gray,
        composer, 3504, 0)
    }
  }, false)

  internal val lambda_2: (Composer, Int) -> Unit = y1.a_2(-1052515163, { composer: Composer, changed: Int ->
    if ((changed and 0xb) == 2 && composer.u()) {
      composer.y()
    } else {
      // lambda_2 and lambda_3 match apart from their keys, so editing one leaves the other
      // unchanged.
      Icon(Icons.Default.CameraAlt, "Take Photo", Modifier.size(40f.dp), Color.LightGray,
        composer, 3504, 0)
    }
  }, false)

  internal val lambda_3: (Composer, Int) -> Unit = y1.a_2(299753686, { composer: Composer, changed: Int ->
    if ((changed and 0xb) == 2 && composer.u()) {
      composer.y()
    } else {
      Icon(Icons.Default.CameraAlt, "Take Photo", Modifier.size(40f.dp), Color.LightGray,
        composer, 3504, 0)
    }
  }, false)
}

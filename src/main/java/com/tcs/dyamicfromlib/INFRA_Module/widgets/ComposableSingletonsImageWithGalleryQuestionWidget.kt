package com.tcs.dyamicfromlib.INFRA_Module.widgets

import androidx.compose.ui.Modifier
import i2.s_2
import m1.m0_2
import q1.Composer

// Cached composable lambdas used by the image-with-gallery question widget.
object ComposableSingletonsImageWithGalleryQuestionWidgetKt {
  internal val lambda_1: (Composer, Int) -> Unit = y1.a_2(1173707103, { composer: Composer, changed: Int ->
    // Skip recomposition when the inputs are unchanged and skipping is allowed
    if ((changed and 0xb) == 2 && composer.u()) {
      composer.y()
    } else {
      // Differs from the other two only in passing s_2.d instead of s_2.e. All three pass 40f to
      // the same e_2.k call.
      m0_2.b(n1.e_2.a(), "Take Photo", androidx.compose.foundation.layout.e_2.k(Modifier.a_2.b, 40f), s_2.d,
        composer, 3504, 0)
    }
  }, false)

  internal val lambda_2: (Composer, Int) -> Unit = y1.a_2(-1052515163, { composer: Composer, changed: Int ->
    if ((changed and 0xb) == 2 && composer.u()) {
      composer.y()
    } else {
      // lambda_2 and lambda_3 match apart from their keys, so editing one leaves the other
      // unchanged.
      m0_2.b(n1.e_2.a(), "Take Photo", androidx.compose.foundation.layout.e_2.k(Modifier.a_2.b, 40f), s_2.e,
        composer, 3504, 0)
    }
  }, false)

  internal val lambda_3: (Composer, Int) -> Unit = y1.a_2(299753686, { composer: Composer, changed: Int ->
    if ((changed and 0xb) == 2 && composer.u()) {
      composer.y()
    } else {
      m0_2.b(n1.e_2.a(), "Take Photo", androidx.compose.foundation.layout.e_2.k(Modifier.a_2.b, 40f), s_2.e,
        composer, 3504, 0)
    }
  }, false)
}

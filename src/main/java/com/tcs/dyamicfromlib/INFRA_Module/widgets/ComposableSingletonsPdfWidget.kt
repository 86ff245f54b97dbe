package com.tcs.dyamicfromlib.INFRA_Module.widgets

import androidx.compose.ui.Modifier
import i2.t_2
import m1.m0_2
import n1.f0_2
import n1.n_2
import q1.Composer

// Cached composable lambdas used by the PDF widget.
object ComposableSingletonsPdfWidgetKt {
  internal val lambda_1: (Composer, Int) -> Unit = y1.a_2(584238959, { composer: Composer, changed: Int ->
    // Skip recomposition when the inputs are unchanged and skipping is allowed
    if ((changed and 0xb) == 2 && composer.u()) {
      composer.y()
    } else {
      // lambda_1 and lambda_3 share 60f and the same t_2.b literal, and differ only in their first
      // argument. lambda_2 uses 25f and another literal.
      m0_2.b(n_2.a(), "Select PDF", androidx.compose.foundation.layout.e_2.k(Modifier.a_2.b, 60f),
        t_2.b(4292994785L), composer, 3504, 0)
    }
  }, false)

  internal val lambda_2: (Composer, Int) -> Unit = y1.a_2(-1858287514, { composer: Composer, changed: Int ->
    if ((changed and 0xb) == 2 && composer.u()) {
      composer.y()
    } else {
      m0_2.b(n1.g_2.a(), "Select PDF", androidx.compose.foundation.layout.e_2.k(Modifier.a_2.b, 25f),
        t_2.b(4281625396L), composer, 3504, 0)
    }
  }, false)

  internal val lambda_3: (Composer, Int) -> Unit = y1.a_2(1862250334, { composer: Composer, changed: Int ->
    if ((changed and 0xb) == 2 && composer.u()) {
      composer.y()
    } else {
      m0_2.b(f0_2.a(), "Select PDF", androidx.compose.foundation.layout.e_2.k(Modifier.a_2.b, 60f),
        t_2.b(4292994785L), composer, 3504, 0)
    }
  }, false)
}

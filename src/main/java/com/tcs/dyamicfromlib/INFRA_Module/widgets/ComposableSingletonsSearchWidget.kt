package com.tcs.dyamicfromlib.INFRA_Module.widgets
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer


// Cached composable lambdas used by the search widget.
object ComposableSingletonsSearchWidgetKt {
  internal val lambda_1: (Composer, Int) -> Unit = y1.a_2(1519084920, { composer: Composer, changed: Int ->
    // Skip recomposition when the inputs are unchanged and skipping is allowed
    if ((changed and 0xb) == 2 && composer.u()) {
      // For example, changed 2 and changed 6 both mask to 2, so either one lands here if u() also
      // returns true.
      composer.y()
    } else {
      Text("Search", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
        6, 0, 131070)
    }
  }, false)
}

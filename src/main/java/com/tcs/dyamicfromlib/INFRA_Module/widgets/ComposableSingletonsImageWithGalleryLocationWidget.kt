/*
 * Holds ten function values, each built by passing an integer, a lambda and false to y1.a_2. Every
 * lambda has the same shape. If a bit test on its changed argument passes and composer.u() returns
 * true, it calls composer.y(). Otherwise it emits a Text with a fixed label and the same trailing
 * arguments 6, 0 and 131070. Lambdas that take a v0_2 first parameter test the mask 0x51 against
 * 16, and the others test 0xb against 2. Labels repeat across members, so the only thing that
 * tells matching entries apart is the integer handed to y1.a_2.
 */
package com.tcs.dyamicfromlib.INFRA_Module.widgets
import d1.v0_2
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer


// Cached composable lambdas used by the image-with-gallery location widget.
object ComposableSingletonsImageWithGalleryLocationWidgetKt {
  /**
   * The buttonScope parameter is never read, so only changed and composer decide the branch. For
   * example, changed = 16 gives 16 and 0x51 = 16, so the y() path is taken when u() is true. With
   * changed = 17 the result is 17 and the label is drawn.
   */
  internal val lambda_1: (v0_2, Composer, Int) -> Unit = y1.a_2(-2068838287, { buttonScope: v0_2, composer: Composer, changed: Int ->
    // Skip recomposition when the inputs are unchanged and skipping is allowed
    if ((changed and 0x51) == 16 && composer.u()) {
      composer.y()
    } else {
      Text("Capture Photo", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
        6, 0, 131070)
    }
  }, false)

  internal val lambda_2: (v0_2, Composer, Int) -> Unit = y1.a_2(-1823030413, { buttonScope: v0_2, composer: Composer, changed: Int ->
    if ((changed and 0x51) == 16 && composer.u()) {
      composer.y()
    } else {
      Text("Select Images", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
        6, 0, 131070)
    }
  }, false)

  /**
   * Here the test is 0xb against 2. With changed = 2 the test passes, but changed = 3 gives 3 and
   * always draws "Cancel", and u() is not even called because && stops at the false test.
   */
  internal val lambda_3: (Composer, Int) -> Unit = y1.a_2(322710788, { composer: Composer, changed: Int ->
    if ((changed and 0xb) == 2 && composer.u()) {
      composer.y()
    } else {
      Text("Cancel", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
        6, 0, 131070)
    }
  }, false)

  internal val lambda_4: (Composer, Int) -> Unit = y1.a_2(445614725, { composer: Composer, changed: Int ->
    if ((changed and 0xb) == 2 && composer.u()) {
      composer.y()
    } else {
      Text("Cancel", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
        6, 0, 131070)
    }
  }, false)

  /**
   * Same body and label as lambda_1, differing only in the integer passed to y1.a_2. The same
   * holds for lambda_6 against lambda_2.
   */
  internal val lambda_5: (v0_2, Composer, Int) -> Unit = y1.a_2(-1306956976, { buttonScope: v0_2, composer: Composer, changed: Int ->
    if ((changed and 0x51) == 16 && composer.u()) {
      composer.y()
    } else {
      Text("Capture Photo", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
        6, 0, 131070)
    }
  }, false)

  internal val lambda_6: (v0_2, Composer, Int) -> Unit = y1.a_2(-1061149102, { buttonScope: v0_2, composer: Composer, changed: Int ->
    if ((changed and 0x51) == 16 && composer.u()) {
      composer.y()
    } else {
      Text("Select Images", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
        6, 0, 131070)
    }
  }, false)

  internal val lambda_7: (Composer, Int) -> Unit = y1.a_2(1084592099, { composer: Composer, changed: Int ->
    if ((changed and 0xb) == 2 && composer.u()) {
      composer.y()
    } else {
      Text("Location Permission Required", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
        null, null, composer, 6, 0, 131070)
    }
  }, false)

  /**
   * Labels are fixed literals, so changing any wording means editing the string in each member
   * that carries it. "Cancel" alone appears in four of them.
   */
  internal val lambda_8: (Composer, Int) -> Unit = y1.a_2(1207496036, { composer: Composer, changed: Int ->
    if ((changed and 0xb) == 2 && composer.u()) {
      composer.y()
    } else {
      Text("This app needs access to your location to capture location data.", null, 0L, 0L, null, null, null,
        0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
    }
  }, false)

  internal val lambda_9: (Composer, Int) -> Unit = y1.a_2(-122769924, { composer: Composer, changed: Int ->
    if ((changed and 0xb) == 2 && composer.u()) {
      composer.y()
    } else {
      Text("Cancel", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
        6, 0, 131070)
    }
  }, false)

  internal val lambda_10: (Composer, Int) -> Unit = y1.a_2(971005171, { composer: Composer, changed: Int ->
    if ((changed and 0xb) == 2 && composer.u()) {
      composer.y()
    } else {
      Text("Cancel", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
        6, 0, 131070)
    }
  }, false)
}

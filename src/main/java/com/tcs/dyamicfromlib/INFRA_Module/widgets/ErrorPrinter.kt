/*
 * Coil error callback that prints the failure result to standard output.
 */
package com.tcs.dyamicfromlib.INFRA_Module.widgets

import coil.compose.AsyncImagePainter

val ErrorPrinter = { it: AsyncImagePainter.State.Error ->
    print(it.result.toString())
}

/*
 * Creates DynamicFormViewModelInfra from the form JSON, color and language it holds, with language
 * defaulting to "English". A request for any other ViewModel class throws
 * IllegalArgumentException.
 */
package com.tcs.dyamicfromlib.INFRA_Module.view

import androidx.compose.ui.graphics.Color
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class MyViewModelFactoryInfra(
    private val jsonString: String,
                              private val color : Color,
    val language: String = "English") :
    ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts a request for any supertype of the infra view model.
        if (modelClass.isAssignableFrom(DynamicFormViewModelInfra::class.java)) {
            return DynamicFormViewModelInfra(jsonString,color,language) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}

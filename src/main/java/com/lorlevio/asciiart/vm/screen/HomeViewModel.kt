/*
 * Declares a Hilt-injected ViewModel with an empty constructor and no state or methods.
 */
package com.lorlevio.asciiart.vm.screen

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class HomeViewModel @Inject constructor(
) : ViewModel()

/*
 * Exposes the stored theme mode as a StateFlow for the top-level UI. It is seeded with the
 * repository's current value, so the first read doesn't wait for the flow.
 */
package com.lorlevio.asciiart.vm

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.lorlevio.asciiart.data.option.OptionRepository

import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn

@HiltViewModel
class MainViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val optionRepository: OptionRepository
) : ViewModel() {

    /**
     * Upstream collection stops five seconds after the last subscriber leaves, so short gaps such
     * as configuration changes keep it running.
     */
    val themeMode = optionRepository.themeModeFlow.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5000),
        initialValue = optionRepository.themeMode
    )
}

package com.lorlevio.asciiart.vm.screen

import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.lorlevio.asciiart.data.option.OptionRepository

import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn

/**
 * The application context is held rather than an activity's, so it outlives rotations; themeMode
 * starts from the stored value and stops collecting 5 s after its last subscriber leaves.
 */
@HiltViewModel
class SettingsViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val optionRepository: OptionRepository
) : ViewModel() {

    /**
     * Built as MainViewModel builds its own, so both follow the same stored mode.
     */
    val themeMode = optionRepository.themeModeFlow.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5000),
        initialValue = optionRepository.themeMode
    )

    /**
     * Read once when the model is created; versionName may be null.
     */
    val versionName: String? =
        context.packageManager.getPackageInfo(context.packageName, 0).versionName

    /**
     * Only writes the repository; themeMode picks the change up when themeModeFlow emits.
     */
    fun setThemeMode(mode: Int) {
        optionRepository.themeMode = mode
    }

    /**
     * Opens this app's page in the store; the application context needs a new task.
     */
    fun openMarket() {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${context.packageName}"))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}

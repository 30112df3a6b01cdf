/*
 * Turns an image the user picks into ASCII art text and holds the display settings for it. Text
 * size, text color and background color start from the option repository and are written back to
 * it on each update. Picking an image or changing the size starts a conversion: decode the URI,
 * shrink the image to at most 1024 pixels per side, then convert it on the IO dispatcher. Loading
 * state, the result and any error text are published through read-only StateFlows.
 */
package com.lorlevio.asciiart.vm.screen

import android.content.Context
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.net.Uri
import android.os.Build
import android.provider.MediaStore

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.lorlevio.asciiart.data.option.OptionRepository
import com.lorlevio.asciicreator.ASCIIConverter

import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext

import java.io.IOException

import javax.inject.Inject

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class ByImageViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val optionsRepository: OptionRepository
) : ViewModel(), OptionRepository by optionsRepository {

    private val _isLoading = MutableStateFlow(false)
    val isLoading = _isLoading.asStateFlow()

    private val _asciiText = MutableStateFlow<String?>(null)
    val asciiText = _asciiText.asStateFlow()

    private val _selectedImageUri = MutableStateFlow<Uri?>(null)
    val selectedImageUri = _selectedImageUri.asStateFlow()

    /**
     * Seeded from the stored setting; later changes go through updateTextSize, so the store and
     * the flow stay in step.
     */
    private val _textSize = MutableStateFlow(optionsRepository.byImageTextSize)
    val textSize = _textSize.asStateFlow()

    private val _textColor = MutableStateFlow(Color(optionsRepository.byImageTextColor))
    val textColor = _textColor.asStateFlow()

    private val _backgroundColor = MutableStateFlow(Color(optionsRepository.byImageBackgroundColor))
    val backgroundColor = _backgroundColor.asStateFlow()

    /**
     * The size changes the character grid, so the current image is converted again; colors don't,
     * so the other two setters skip that.
     */
    fun updateTextSize(size: Float) {
        optionsRepository.byImageTextSize = size
        _textSize.value = size
        _selectedImageUri.value?.let { processImage(it) }
    }

    fun updateTextColor(color: Color) {
        optionsRepository.byImageTextColor = color.toArgb()
        _textColor.value = color
    }

    fun updateBackgroundColor(color: Color) {
        optionsRepository.byImageBackgroundColor = color.toArgb()
        _backgroundColor.value = color
    }

    fun onImageSelected(uri: Uri) {
        _selectedImageUri.value = uri
        processImage(uri)
    }

    /**
     * Kept only so the next processImage call can cancel this one.
     */
    private var processJob: Job? = null

    /**
     * Each call cancels the conversion still running, so only the latest image and size set the text.
     */
    private fun processImage(uri: Uri) {
        processJob?.cancel()
        processJob = viewModelScope.launch {
            _isLoading.value = true
            try {
                // A failed decode returns null and is reported below like any other failure.
                var bitmap = loadBitmapFromUri(uri) ?: throw IOException("Cannot decode the image")
                
                // Scale down images larger than 1024 on either side, keeping the aspect ratio.
                val maxDimension = 1024
                // Example: a 4000x3000 image gives scale min(0.256, 0.341) = 0.256, so it becomes
                // 1024x768.
                if (bitmap.width > maxDimension || bitmap.height > maxDimension) {
                    val scale = minOf(
                        maxDimension.toDouble() / bitmap.width,
                        maxDimension.toDouble() / bitmap.height
                    )
                    val newWidth = (bitmap.width * scale).toInt()
                    val newHeight = (bitmap.height * scale).toInt()
                    bitmap = Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true)
                }

                // The size is read when the job starts; a later size change cancels this job and
                // starts a new one.
                val converter = ASCIIConverter(context)
                converter.setFontSize(_textSize.value)
                // Decoding and scaling above run on viewModelScope's main dispatcher; only the
                // conversion itself moves to IO.
                val result = withContext(Dispatchers.IO) {
                    converter.createASCIIString(bitmap)
                }
                _asciiText.value = result
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                e.printStackTrace()
                // Failures are published through asciiText in the same way as a result.
                _asciiText.value = "Error converting image: ${e.message}"
            } finally {
                // Clears loading on success, failure and cancellation alike.
                _isLoading.value = false
            }
        }
    }

    /**
     * Returns null on any decode failure instead of throwing, so the caller reports it.
     */
    private fun loadBitmapFromUri(uri: Uri): Bitmap? {
        return try {
            // ImageDecoder isn't available before API 28, so the older MediaStore call decodes the
            // image there.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                @Suppress("DEPRECATION")
                MediaStore.Images.Media.getBitmap(context.contentResolver, uri)
            } else {
                val source = ImageDecoder.createSource(context.contentResolver, uri)
                // Request a mutable (software) bitmap
                ImageDecoder.decodeBitmap(source) { decoder, info, source ->
                     decoder.setMutableRequired(true)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}

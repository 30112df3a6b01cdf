/*
 * Shows a screen where the user picks an image, sees the ASCII text the view model exposes for it,
 * and can restyle, copy or save that text. ByImageScreen collects loading, text, colour and size
 * flows from ByImageViewModel and sends each picked URI back through onImageSelected.
 * ByImageOptionsView writes colour and size changes to the same view model, so the panel and the
 * result view read one shared source of style state. When an action button is tapped, the current
 * text and style go to generateBitmapFromText. The resulting bitmap then goes either to
 * copyBitmapToClipboard through a cache file or to saveBitmapToGallery through MediaStore.
 */
package com.lorlevio.asciiart.ui.screen

import android.content.ClipData
import android.content.ClipboardManager
import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.os.Environment
import android.provider.MediaStore
import android.widget.Toast
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AddPhotoAlternate
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material.icons.filled.Image
import androidx.compose.material.icons.filled.SaveAlt
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.core.content.FileProvider
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.lorlevio.asciiart.R
import com.lorlevio.asciiart.ui.ads.AdmobBanner
import com.lorlevio.asciiart.ui.components.TitleView
import com.lorlevio.asciiart.vm.screen.ByImageViewModel
import com.lorlevio.seniorjob.ui.theme.colors.LocalLorlevioColors
import com.godaddy.android.colorpicker.ClassicColorPicker
import com.godaddy.android.colorpicker.HsvColor
import java.io.File

/**
 * Route string used by both the navigation helper and the graph entry below; the two must agree or
 * navigation finds no destination.
 */
const val BY_IMAGE_ROUTE = "byImage"
/**
 * Navigates with no arguments, so the screen takes all its state from its own view model rather
 * than from the route.
 */
fun NavController.navigateToByImageScreen() = navigate(BY_IMAGE_ROUTE)
/**
 * Registers the screen in a navigation graph; onBack is passed straight to ByImageScreen, where
 * the title bar uses it.
 */
fun NavGraphBuilder.byImageScreen(onBack: () -> Unit) {
    composable(BY_IMAGE_ROUTE) { ByImageScreen(onBack) }
}

/**
 * Lays the screen out top to bottom: status bar spacer, title, a weighted content area, the
 * optional options panel, the toggle bar, the action row and a banner. The content area shows a
 * picker prompt while asciiText is null and the scrollable result once it is set, with the loading
 * overlay drawn over either.
 */
@Composable
fun ByImageScreen(onBack: () -> Unit) {
    // hiltViewModel resolves against the current view model store owner, so ByImageOptionsView,
    // which is handed this same instance, sees every update made here and vice versa.
    val viewModel = hiltViewModel<ByImageViewModel>()
    // Each flow is collected with collectAsState, so a new value recomposes the screen; whether
    // asciiText is null decides between the placeholder and the result below.
    val isLoading by viewModel.isLoading.collectAsState()
    val asciiText by viewModel.asciiText.collectAsState()
    val selectedUri by viewModel.selectedImageUri.collectAsState()

    // Local UI flag for the options panel, kept in remember rather than rememberSaveable, so it
    // goes back to closed when the screen is recreated.
    var showOptions by remember { mutableStateOf(false) }

    // --- STATE FOR OPTIONS ---
    val textColor by viewModel.textColor.collectAsState()
    val backgroundColor by viewModel.backgroundColor.collectAsState()
    // textSize is a Float in sp; it sets the preview's font size and line height and is passed
    // unchanged to generateBitmapFromText, so the preview and the exported image use the same
    // size.
    val textSize by viewModel.textSize.collectAsState()

    // Image Picker Launcher
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        uri?.let { viewModel.onImageSelected(it) }
    }

    // Captured here because the click handlers below run outside composition and cannot read
    // LocalContext themselves; the clipboard, toast and bitmap helpers all need it.
    val context = LocalContext.current

    // Only the navigation bar inset is applied as padding, keeping the action row and banner above
    // the system bar; the top inset is filled by the coloured spacer instead, so the header colour
    // reaches behind the status bar.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(LocalLorlevioColors.current.background1)
            .padding(WindowInsets.navigationBars.asPaddingValues())
    ) {
        // --- HEADER ---
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(WindowInsets.statusBars.asPaddingValues().calculateTopPadding())
                .background(LocalLorlevioColors.current.byImage)
        )

        TitleView(
            modifier = Modifier
                .fillMaxWidth()
                .background(LocalLorlevioColors.current.byImage),
            title = stringResource(R.string.image_screen_title),
            onBack = onBack
        )

        // --- CONTENT ---
        Box(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth()
        ) {
            // View conditional (Placeholder vs Result)
            if (asciiText == null) {
                // Placeholder jika belum ada gambar dipilih
                Column(
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Tombol Pilih Gambar
                    IconButton(
                        onClick = { launcher.launch("image/*") },
                        modifier = Modifier
                            .size(80.dp)
                            .background(LocalLorlevioColors.current.byImage.copy(alpha = 0.1f), CircleShape)
                    ) {
                        Icon(Icons.Default.AddPhotoAlternate, contentDescription = null)
                    }
                    Spacer(Modifier.height(16.dp))
                    Text(
                        text = stringResource(R.string.tap_to_select),
                        color = Color.Gray,
                        style = MaterialTheme.typography.bodyLarge
                    )
                }
            } else {
                // Jika ada teks hasil
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(backgroundColor)
                        .padding(16.dp)
                        .verticalScroll(rememberScrollState())
                        .horizontalScroll(rememberScrollState())
                ) {
                    // A monospaced font gives every character the same width, so the columns of
                    // the ASCII art stay aligned; the bitmap helpers are given the same font
                    // resource.
                    val mononokiFont = FontFamily(Font(R.font.mononoki))
                    // Inside horizontalScroll the Text gets unbounded width, so lines never wrap
                    // and each row of art stays on one line. lineHeight equals fontSize, so rows
                    // sit with no extra leading; at textSize 5 each row is 5 sp tall.
                    Text(
                        text = asciiText ?: "",
                        color = textColor,
                        fontSize = textSize.sp,
                        style = TextStyle(
                            fontFamily = mononokiFont,
                            lineHeight = textSize.sp
                        )
                    )
                }
            }

            // Loading Indicator Overlay
            if (isLoading) {
                // Drawn after the content in the same Box, so it sits on top of whichever view is
                // showing and dims it while the view model reports loading.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(Color.Black.copy(alpha = 0.3f)),
                    contentAlignment = Alignment.Center
                ) {
                    CircularProgressIndicator(color = LocalLorlevioColors.current.byImage)
                }
            }
        }

        // --- OPTIONS VIEW ---
        if (showOptions) {
            // Inserted between the content and the toggle bar, so opening the panel takes height
            // from the weighted content area instead of pushing the buttons below it off screen.
            ByImageOptionsView(viewModel)
        }

        // --- OPTION TRIGGER BUTTON ---
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { showOptions = !showOptions }
                .background(LocalLorlevioColors.current.byImage)
                .padding(vertical = 12.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Label and arrow both switch on showOptions, so the bar always names what its next
            // tap will do.
            Text(
                text = if (showOptions) stringResource(R.string.option_close) else stringResource(R.string.option_open),
                color = Color.White,
                fontSize = 12.sp,
                fontWeight = FontWeight.SemiBold,
                style = TextStyle(
                    shadow = Shadow(
                        color = Color(0x08000000),
                        offset = Offset(10f, 10f),
                    )
                )
            )
            Image(
                painter = painterResource(
                    id = if (showOptions) R.drawable.ic_arrow_up else R.drawable.ic_arrow_down
                ),
                contentDescription = null,
                modifier = Modifier.size(18.dp),
                colorFilter = ColorFilter.tint(color = Color.White)
            )
        }

        // --- MENU ACTION (Hanya muncul jika sudah ada hasil) ---
        if (asciiText != null) {
            // The row exists only while asciiText is non-null, so every handler below has text to
            // work with. The ?: "" fallbacks are there because a delegated property cannot be
            // smart-cast to non-null.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(LocalLorlevioColors.current.background2)
                    .padding(8.dp),
                horizontalArrangement = Arrangement.SpaceAround,
                verticalAlignment = Alignment.Top
            ) {
                // 1. Ganti Gambar
                ByImageMenuActionButton(Icons.Default.AddPhotoAlternate, stringResource(R.string.action_new_image)) {
                    // Picking a new image goes through the same launcher as the placeholder
                    // button, so the view model receives it through the same onImageSelected path.
                    launcher.launch("image/*")
                }

                // 2. Salin Teks
                ByImageMenuActionButton(Icons.Default.ContentCopy, stringResource(R.string.action_copy_text)) {
                    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    // Only the raw characters are copied; colour and size are not part of a
                    // plain-text clip. "Ascii Art" is the clip's label, not its content.
                    clipboard.setPrimaryClip(ClipData.newPlainText("Ascii Art", asciiText))
                    Toast.makeText(context, context.getString(R.string.msg_copied_text), Toast.LENGTH_SHORT).show()
                }

                // 3. Copy sebagai Image (Clipboard)
                ByImageMenuActionButton(Icons.Default.Image, stringResource(R.string.action_copy_img)) {
                    // The bitmap is built on the main thread at tap time from the current text and
                    // style. A null result means rendering threw or the size was not positive, and
                    // the user sees the shared failure toast.
                    val bitmap = generateBitmapFromText(
                        context, asciiText ?: "", textSize, textColor, backgroundColor, R.font.mononoki
                    )
                    if (bitmap != null) {
                        copyBitmapToClipboard(context, bitmap)
                    } else {
                        Toast.makeText(context, context.getString(R.string.msg_failed_img), Toast.LENGTH_SHORT).show()
                    }
                }

                // 4. Simpan Image ke Galeri
                ByImageMenuActionButton(Icons.Default.SaveAlt, stringResource(R.string.action_save_img)) {
                    val bitmap = generateBitmapFromText(
                        context, asciiText ?: "", textSize, textColor, backgroundColor, R.font.mononoki
                    )
                    if (bitmap != null) {
                        // The current time in milliseconds makes the name differ between taps, so
                        // repeated saves add new gallery entries.
                        saveBitmapToGallery(context, bitmap, "AsciiArt_Image_${System.currentTimeMillis()}")
                    } else {
                        Toast.makeText(context, context.getString(R.string.msg_failed_img), Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }

        // --- ADS BANNER ---
        AdmobBanner()
    }
}

/**
 * Holds the two colour choosers and the text size slider. Every change is written to the view
 * model, whose flows feed both this panel and the result view in ByImageScreen.
 */
@Composable
fun ByImageOptionsView(viewModel: ByImageViewModel) {
    // Only one colour dialog is composed at a time; if both flags were set, the if/else-if at the
    // end gives the text colour dialog precedence.
    var showTextColorDialog by remember { mutableStateOf(false) }
    var showBgColorDialog by remember { mutableStateOf(false) }

    val textColor by viewModel.textColor.collectAsState()
    val backgroundColor by viewModel.backgroundColor.collectAsState()
    // The slider's local position below is keyed on textSize, so it is recreated from the view
    // model's value whenever a committed size comes back.
    val textSize by viewModel.textSize.collectAsState()

    // State lokal untuk slider agar smooth, update ke VM saat finished
    var sliderPosition by remember(textSize) { mutableFloatStateOf(textSize) }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(LocalLorlevioColors.current.byImage)
    ) {
        // Color Options Row
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Tapping a chooser only raises a flag; the dialog itself is composed after the
            // Column, outside the panel's layout.
            ByImageColorOptionItem(
                modifier = Modifier.weight(1f),
                title = stringResource(R.string.label_text_color),
                color = textColor
            ) { showTextColorDialog = true }

            Spacer(
                modifier = Modifier
                    .width(1.dp)
                    .height(24.dp)
                    .background(Color.White.copy(alpha = 0.5f))
            )

            ByImageColorOptionItem(
                modifier = Modifier.weight(1f),
                title = stringResource(R.string.label_bg_color),
                color = backgroundColor
            ) { showBgColorDialog = true }
        }

        // Slider Size
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(R.string.label_text_size),
                modifier = Modifier,
                color = Color.White,
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold,
                style = TextStyle(
                    shadow = Shadow(
                        color = Color(0x08000000),
                        offset = Offset(10f, 10f),
                    )
                )
            )
            // While dragging, only the local position changes; the view model is updated once on
            // release, so the art is not restyled at every drag step. steps = 6 over the range 3
            // to 10 gives eight stops one sp apart: 3, 4, 5 and so on up to 10.
            Slider(
                value = sliderPosition,
                onValueChange = { sliderPosition = it },
                onValueChangeFinished = { viewModel.updateTextSize(sliderPosition) },
                colors = SliderDefaults.colors(
                    thumbColor = Color.White,
                    activeTrackColor = Color.White,
                    inactiveTrackColor = Color.White.copy(alpha = 0.5f)
                ),
                steps = 6,
                thumb = {
                    Box(
                        modifier = Modifier
                            .size(20.dp)
                            .background(Color.White, CircleShape)
                    )
                },
                track = { sliderState ->
                    SliderDefaults.Track(
                        sliderState = sliderState,
                        colors = SliderDefaults.colors(
                            activeTrackColor = Color.White,
                            inactiveTrackColor = Color.White.copy(alpha = 0.5f)
                        )
                    )
                },
                valueRange = 3f..10f // Range font kecil hingga besar
            )
        }
    }

    // Dialogs
    if (showTextColorDialog) {
        // The picker reports each colour as it moves and each one goes straight to the view model,
        // so the preview changes live; dismissing only clears the flag and does not undo anything.
        ByImageColorDialog(
            onDismissRequest = { showTextColorDialog = false },
            onColorSelected = { viewModel.updateTextColor(it) },
            initialColor = textColor
        )
    } else if (showBgColorDialog) {
        // Same as the text colour dialog but bound to the background colour, which also fills the
        // result box and the exported bitmap.
        ByImageColorDialog(
            onDismissRequest = { showBgColorDialog = false },
            onColorSelected = { viewModel.updateBackgroundColor(it) },
            initialColor = backgroundColor
        )
    }
}

/**
 * Icon above label in one clickable column. The label doubles as the icon's content description,
 * so assistive services announce the same text the user sees.
 */
@Composable
fun ByImageMenuActionButton(icon: ImageVector, label: String, onClick: () -> Unit) {
    Column(
        modifier = Modifier.clickable(onClick = onClick),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Icon(
            imageVector = icon,
            contentDescription = label,
            modifier = Modifier.size(24.dp),
            tint = LocalLorlevioColors.current.byImage
        )
        Spacer(modifier = Modifier.height(4.dp))
        Text(
            text = label,
            color = LocalLorlevioColors.current.textSecondary,
            fontSize = 12.sp,
            fontWeight = FontWeight.SemiBold
        )
    }
}

/**
 * Shows a title followed by a colour swatch, with the whole row clickable; it holds no state and
 * only reports taps through onClick.
 */
@Composable
fun ByImageColorOptionItem(
    modifier: Modifier,
    title: String,
    color: Color,
    onClick: () -> Unit
) {
    Row(
        modifier = modifier
            .clickable(onClick = onClick)
            .padding(vertical = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = title,
            modifier = Modifier,
            color = Color.White,
            fontSize = 16.sp,
            fontWeight = FontWeight.SemiBold,
            style = TextStyle(
                shadow = Shadow(
                    color = Color(0x08000000),
                    offset = Offset(10f, 10f),
                )
            )
        )
        // An 18 dp circle of the chosen colour inside a 24 dp white circle leaves a 3 dp white
        // ring, so a colour matching the panel background still shows. RoundedCornerShape(999.dp)
        // is more than half of either size, so both boxes render as full circles.
        Box(
            modifier = Modifier
                .size(24.dp)
                .background(Color.White, RoundedCornerShape(999.dp)),
            contentAlignment = Alignment.Center,
        ) {
            Box(
                modifier = Modifier
                    .size(18.dp)
                    .background(color, RoundedCornerShape(999.dp))
            )
        }
    }
}

/**
 * Wraps the picker in a dialog that keeps no colour of its own. It reports changes through
 * onColorSelected and closes through onDismissRequest, called either from the close text or by the
 * dialog itself on an outside tap or back press.
 */
@Composable
fun ByImageColorDialog(
    onDismissRequest: () -> Unit,
    onColorSelected: (Color) -> Unit,
    initialColor: Color,
) {
    // Gunakan Library Picker asli
    Dialog(onDismissRequest = onDismissRequest) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.White, RoundedCornerShape(16.dp))
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // The alpha bar is hidden, so the user cannot change transparency here. Each HsvColor
            // the picker emits is converted back to a Compose Color before leaving the dialog.
            ClassicColorPicker(
                modifier = Modifier.size(300.dp),
                color = HsvColor.from(initialColor),
                showAlphaBar = false, // Set true jika ingin transparansi
                onColorChanged = { onColorSelected(it.toColor()) }
            )

            Text(
                text = stringResource(R.string.dialog_close),
                modifier = Modifier
                    .fillMaxWidth()
                    .background(LocalLorlevioColors.current.background1, RoundedCornerShape(8.dp))
                    .clickable(onClick = onDismissRequest)
                    .padding(vertical = 12.dp),
                fontSize = 18.sp,
                textAlign = TextAlign.Center
            )
        }
    }
}

// --- HELPER FUNCTIONS ---

private fun generateBitmapFromText(
    context: Context,
    text: String,
    textSizeSp: Float,
    textColor: Color,
    backgroundColor: Color,
    fontResId: Int
): Bitmap? {
    // Renders the text line by line onto a new ARGB_8888 bitmap sized to fit it, with 10 px of
    // margin left and right and 20 px of extra height. Any exception while building the paint,
    // font or bitmap is caught, printed and turned into null, which the callers answer with a
    // failure toast.
    try {
        val paint = Paint().apply {
            isAntiAlias = true
            // Converts sp to pixels with the display's scaled density so the image text matches
            // the on-screen size; at a scaled density of 3.0 and textSize 5, the paint uses 15 px.
            textSize = textSizeSp * context.resources.displayMetrics.scaledDensity
            color = textColor.toArgb()
            // Loads the same font resource as the preview, so each character has the same width
            // and the measured line widths follow the art's columns.
            typeface = androidx.core.content.res.ResourcesCompat.getFont(context, fontResId)
        }

        // Hitung ukuran bitmap berdasarkan teks
        val lines = text.split("\n")
        // Width is that of the widest measured line, truncated to whole pixels; lines measuring
        // 120.7 and 98.2 px give 120, so the bitmap is 140 px wide. An empty text still splits
        // into one empty line, so maxOf never sees an empty list and width is 0.
        val width = lines.maxOf { paint.measureText(it) }.toInt()
        // fontSpacing is the paint's recommended distance between lines; it is used both for the
        // bitmap height and as the step between baselines.
        val lineHeight = paint.fontSpacing
        // One fontSpacing per line plus 20 px; ten lines at 17.6 px spacing give 176 + 20 = 196
        // px.
        val height = (lines.size * lineHeight).toInt() + 20

        // Returns null rather than letting createBitmap throw on a width or height that is not
        // positive.
        if (width + 20 <= 0 || height <= 0) return null

        val bitmap = Bitmap.createBitmap(width + 20, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)

        // Gambar Background
        val bgPaint = Paint().apply { color = backgroundColor.toArgb() }
        // The whole bitmap is filled first, so the transparent pixels a new bitmap starts with
        // never show through; the text is then drawn over it.
        canvas.drawRect(0f, 0f, (width + 20).toFloat(), height.toFloat(), bgPaint)

        // Gambar Teks
        var y = lineHeight // Start offset
        // y is a baseline, not a top edge, so the first line sits one fontSpacing down and each
        // later line one step further. The last baseline lands at lines.size × fontSpacing,
        // leaving the extra 20 px for descenders and the bottom margin.
        lines.forEach { line ->
            canvas.drawText(line, 10f, y, paint)
            y += lineHeight
        }

        return bitmap
    } catch (e: Exception) {
        e.printStackTrace()
        return null
    }
}

/**
 * Creates a MediaStore image row named filename.png in an AsciiArt folder under Pictures, then
 * writes the compressed bitmap into the stream the content resolver opens for that row.
 */
private fun saveBitmapToGallery(context: Context, bitmap: Bitmap, filename: String) {
    val contentValues = ContentValues().apply {
        put(MediaStore.MediaColumns.DISPLAY_NAME, "$filename.png")
        put(MediaStore.MediaColumns.MIME_TYPE, "image/png")
        put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/AsciiArt")
    }

    // insert returns null when the provider does not create the row; the let block is then
    // skipped, so nothing is written and no message appears.
    val uri =
        context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)

    uri?.let {
        try {
            // PNG is lossless, so the encoder ignores the quality value of 100; use closes each
            // stream once its write returns.
            context.contentResolver.openOutputStream(it)?.use { out ->
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
            }
            context.contentResolver.openOutputStream(uri)?.use { out ->
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
            }
            Toast.makeText(context, context.getString(R.string.msg_saved_gallery), Toast.LENGTH_SHORT).show()
        } catch (e: Exception) {
            e.printStackTrace()
            // Catches exceptions from opening a stream or compressing and reports them with the
            // same failure message the bitmap step uses.
            Toast.makeText(context, context.getString(R.string.msg_failed_img), Toast.LENGTH_SHORT).show()
        }
    }
}

/**
 * Writes the bitmap to a PNG in the app's cache, turns that file into a content URI through
 * FileProvider and puts the URI on the clipboard; an app that pastes reads the image through that
 * URI.
 */
private fun copyBitmapToClipboard(context: Context, bitmap: Bitmap) {
    try {
        // Clipboard membutuhkan URI
        val cachePath = File(context.cacheDir, "images")
        // mkdirs returns false when the folder already exists; the result is ignored because only
        // the folder being present matters.
        cachePath.mkdirs()
        // Each copy overwrites one cache file, shared through the app's FileProvider.
        val file = File(cachePath, "AsciiArtTemp.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The authority is the package name plus .fileprovider, which has to match the provider
        // declared for the app, and the images folder must be one that provider exposes; otherwise
        // getUriForFile throws and the catch below reports it.
        val uri = FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", file)

        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // newUri asks the content resolver for the URI's MIME type, so the clip is described as an
        // image rather than as plain text.
        val clip = ClipData.newUri(context.contentResolver, "Image", uri)
        clipboard.setPrimaryClip(clip)

        Toast.makeText(context, context.getString(R.string.msg_copied_img), Toast.LENGTH_SHORT).show()
    } catch (e: Exception) {
        e.printStackTrace()
        // Unlike the other failure toasts, this one appends the exception message and uses the
        // long duration so the cause can be read.
        Toast.makeText(context, context.getString(R.string.msg_failed_img) + ": ${e.message}", Toast.LENGTH_LONG).show()
    }
}

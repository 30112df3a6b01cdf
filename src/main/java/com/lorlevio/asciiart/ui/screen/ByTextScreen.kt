/*
 * Shows a text input and renders that text once per font as ASCII art, each font in its own row
 * with a favourite toggle and a copy button. ByTextScreen collects the font list, favourites,
 * colors and size from ByTextViewModel as state and sends every edit to updateInputText. Each row
 * collects its own art flow from the view model's textMap. A footer bar opens ByTextOptionsView,
 * whose color dialogs and size slider write back to the same view model; the screen then
 * recomposes from the collected state.
 */
package com.lorlevio.asciiart.ui.screen

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.icons.filled.StarBorder
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconToggleButton
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.lorlevio.asciiart.R
import com.lorlevio.asciiart.ui.ads.AdmobBanner
import com.lorlevio.asciiart.ui.components.TitleView
import com.lorlevio.asciiart.vm.screen.ByTextViewModel
import com.lorlevio.seniorjob.ui.theme.colors.LocalLorlevioColors

/**
 * The navigation helper and the graph entry both use this string, so the two always agree on the
 * route.
 */
const val BY_TEXT_ROUTE = "byText"
fun NavController.navigateToByTextScreen() = navigate(BY_TEXT_ROUTE)
/**
 * The back action comes from the caller, so this screen never touches the NavController itself.
 */
fun NavGraphBuilder.byTextScreen(onBack: () -> Unit) {
    composable(BY_TEXT_ROUTE) { ByTextScreen(onBack) }
}

@Composable
fun ByTextScreen(onBack: () -> Unit) {
    // Inside a navigation destination this view model is scoped to the back stack entry, so fonts,
    // favourites and art are kept while the screen stays on the stack.
    val viewModel = hiltViewModel<ByTextViewModel>()
    // Favourite fonts first
    val fonts by viewModel.sortedFonts.collectAsState()
    val favorites by viewModel.favorites.collectAsState()
    val textColor by viewModel.textColor.collectAsState()
    val backgroundColor by viewModel.backgroundColor.collectAsState()
    // A text unit, used below both as font size and as line height, and its value seeds the
    // slider.
    val textSize by viewModel.textSize.collectAsState()

    // rememberSaveable keeps the typed text across activity recreation. The view model gets every
    // change as it happens, so the art follows each keystroke.
    var inputText by rememberSaveable { mutableStateOf("") }
    // Plain remember, so the options panel closes again whenever the activity is recreated.
    var showOptions by remember { mutableStateOf(false) }

    val context = LocalContext.current
    // Rebuilt on each recomposition and shared by every art row; a fixed-width font keeps the
    // art's columns lined up.
    val mononokiFont = FontFamily(Font(R.font.mononoki))

    // The navigation bar inset pads the whole column, so the banner at the bottom sits above the
    // system bar.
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
                .background(LocalLorlevioColors.current.byText)
        )

        // Same background as the status bar spacer above, so the two read as one header bar.
        TitleView(
            modifier = Modifier
                .fillMaxWidth()
                .background(LocalLorlevioColors.current.byText),
            title = stringResource(R.string.text_screen_title),
            onBack = onBack
        )

        // --- INPUT ---
        TextField(
            value = inputText,
            onValueChange = {
                inputText = it
                viewModel.updateInputText(it)
            },
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            placeholder = { Text(stringResource(R.string.text_input_placeholder), color = Color.Gray) }
        )

        // --- ONE ROW PER FONT ---
        LazyColumn(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth()
        ) {
            // Each font gets one row. getValue throws NoSuchElementException when textMap has no
            // entry for a font, so every font in sortedFonts needs a matching key in the map.
            items(fonts) { font ->
                val art by viewModel.textMap.getValue(font).collectAsState()
                // Each row collects its own flow, so a change in one font's art recomposes only
                // that row.
                Column(modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp)) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Text(
                            text = font.name,
                            modifier = Modifier.weight(1f),
                            color = LocalLorlevioColors.current.textPrimary,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.SemiBold
                        )
                        // Favourites are matched by font name, while the toggle hands the view
                        // model the whole font; the star is filled when the name is in the set.
                        IconToggleButton(
                            checked = font.name in favorites,
                            onCheckedChange = { viewModel.toggleFavorite(font) }
                        ) {
                            Icon(
                                if (font.name in favorites) Icons.Default.Star else Icons.Default.StarBorder,
                                contentDescription = null,
                                tint = LocalLorlevioColors.current.byText
                            )
                        }
                        // Copies the art as currently shown for this font, labelled with the
                        // font's name, as plain text; the toast confirms the copy.
                        IconButton(onClick = {
                            val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                            clipboard.setPrimaryClip(ClipData.newPlainText(font.name, art))
                            Toast.makeText(context, context.getString(R.string.msg_copied_text), Toast.LENGTH_SHORT).show()
                        }) {
                            Icon(
                                Icons.Default.ContentCopy,
                                contentDescription = stringResource(R.string.action_copy_text),
                                tint = LocalLorlevioColors.current.byText
                            )
                        }
                    }
                    // The art keeps its lines whole and scrolls sideways.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(backgroundColor, RoundedCornerShape(8.dp))
                            .horizontalScroll(rememberScrollState())
                            .padding(8.dp)
                    ) {
                        // Line height equals font size, so the lines of art sit with no extra gap
                        // between them. For example, with a size of 4.5 sp each line is 4.5 sp
                        // tall. With wrapping off, a long line widens the text, and the horizontal
                        // scroll on the box shows the rest.
                        Text(
                            text = art,
                            color = textColor,
                            fontSize = textSize,
                            softWrap = false,
                            style = TextStyle(fontFamily = mononokiFont, lineHeight = textSize)
                        )
                    }
                }
            }
        }

        // --- OPTIONS VIEW ---
        if (showOptions) {
            // Placed between the list and the trigger bar, so opening it takes height away from
            // the weighted list instead of covering it.
            ByTextOptionsView(viewModel)
        }

        // --- OPTION TRIGGER BUTTON ---
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { showOptions = !showOptions }
                .background(LocalLorlevioColors.current.byText)
                .padding(vertical = 12.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Label and arrow follow the same flag: closed shows the open label with a down arrow,
            // open shows the close label with an up arrow.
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
            // The tint turns the arrow drawable white to match the label.
            Image(
                painter = painterResource(
                    id = if (showOptions) R.drawable.ic_arrow_up else R.drawable.ic_arrow_down
                ),
                contentDescription = null,
                modifier = Modifier.size(18.dp),
                colorFilter = ColorFilter.tint(color = Color.White)
            )
        }

        // --- ADS BANNER ---
        AdmobBanner()
    }
}

/**
 * Edits the art's display: two color items that open a color picker, and a slider for the text
 * size. Colors go to the view model at once; the size is held locally while dragged and sent when
 * the drag ends.
 */
@Composable
fun ByTextOptionsView(viewModel: ByTextViewModel) {
    // The two flags are separate, but the dialogs below sit in an if and else, so if both were
    // true only the text color dialog would show.
    var showTextColorDialog by remember { mutableStateOf(false) }
    var showBgColorDialog by remember { mutableStateOf(false) }

    val textColor by viewModel.textColor.collectAsState()
    val backgroundColor by viewModel.backgroundColor.collectAsState()
    // Keys the slider state below: when the stored size changes, that state is built again from
    // the new value, so the slider follows updates from the view model.
    val textSize by viewModel.textSize.collectAsState()

    // Moves smoothly while dragged; the size is stored once the drag ends.
    var sliderPosition by remember(textSize) { mutableFloatStateOf(textSize.value) }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(LocalLorlevioColors.current.byText)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Reuses the image screen's color item; a tap only raises a flag, and the dialog
            // itself is drawn at the end of this function.
            ByImageColorOptionItem(
                modifier = Modifier.weight(1f),
                title = stringResource(R.string.label_text_color),
                color = textColor
            ) { showTextColorDialog = true }

            // A thin, half-transparent divider between the two color items.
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

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(R.string.label_text_size),
                color = Color.White,
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold
            )
            // Example: dragging from 4.5 to 6.5 changes only sliderPosition during the drag; on
            // release, updateTextSize receives 6.5 once, and the collected textSize then re-keys
            // the slider state at that value.
            Slider(
                value = sliderPosition,
                onValueChange = { sliderPosition = it },
                onValueChangeFinished = { viewModel.updateTextSize(sliderPosition) },
                thumb = {
                    Box(
                        Modifier
                            .size(24.dp)
                            .shadow(
                                8.dp,
                                RoundedCornerShape(999.dp),
                                ambientColor = LocalLorlevioColors.current.shadow,
                                spotColor = LocalLorlevioColors.current.shadow
                            )
                            .background(Color.White, CircleShape)
                    )
                },
                track = {
                    Box(
                        Modifier
                            .fillMaxWidth()
                            .height(8.dp)
                            .shadow(
                                8.dp,
                                RoundedCornerShape(999.dp),
                                ambientColor = LocalLorlevioColors.current.shadow,
                                spotColor = LocalLorlevioColors.current.shadow
                            )
                            .background(Color.White.copy(alpha = 0.6f), CircleShape)
                    )
                },
                // Holds the stored default of 4.5
                valueRange = 2f..10f
            )
        }
    }

    // The dialogs sit outside the Column, so they take no space in the panel. Only
    // onDismissRequest clears a flag; choosing a color just sends it to the view model.
    if (showTextColorDialog) {
        ByImageColorDialog(
            onDismissRequest = { showTextColorDialog = false },
            onColorSelected = { viewModel.updateTextColor(it) },
            initialColor = textColor
        )
    } else if (showBgColorDialog) {
        ByImageColorDialog(
            onDismissRequest = { showBgColorDialog = false },
            onColorSelected = { viewModel.updateBackgroundColor(it) },
            initialColor = backgroundColor
        )
    }
}

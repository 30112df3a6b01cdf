/*
 * Draws a 56 dp top bar with a tappable back arrow followed by a bold 24 sp title, both tinted
 * with textColor, which defaults to white. It keeps no state of its own: clicks on the arrow call
 * the caller's onBack, and the title text is supplied by the caller.
 */
package com.lorlevio.asciiart.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lorlevio.asciiart.R

@Composable
fun TitleView(
    modifier: Modifier = Modifier,
    title: String,
    onBack: () -> Unit,
    textColor: Color = Color.White

) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(56.dp)
            .padding(horizontal = 24.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Padding comes before clickable, so the 16 dp gap between arrow and title lies outside
        // the tap area and only the icon itself triggers onBack.
        Image(
            painter = painterResource(id = R.drawable.ic_arrow_back),
            contentDescription = null,
            modifier = Modifier
                .padding(end = 16.dp)
                .clickable { onBack() },
            colorFilter = ColorFilter.tint(textColor)
        )

        Text(
            text = title,
            modifier = Modifier,
            color = textColor,
            fontSize = 24.sp,
            fontWeight = FontWeight.Bold
        )
    }
}

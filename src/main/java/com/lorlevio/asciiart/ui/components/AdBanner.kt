/*
 * Places a fixed-size standard banner ad in Compose through an AdView hosted by AndroidView,
 * stretched to full width with its height wrapping the banner. The factory runs when the view is
 * created, so the size, unit id and load request are set up then rather than on each
 * recomposition.
 */
package com.lorlevio.asciiart.ui.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.lorlevio.asciiart.R
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView

@Composable
fun AdBanner(modifier: Modifier = Modifier) {
    AndroidView(
        factory = {
            val adView = AdView(it).apply {
                // BANNER is the SDK's fixed 320x50 dp size, whatever the screen width.
                setAdSize(AdSize.BANNER)
                adUnitId = it.getString(R.string.ad_banner_id)

                val adRequest = AdRequest.Builder().build()
                loadAd(adRequest)
            }
            adView
        }, modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
    )
}

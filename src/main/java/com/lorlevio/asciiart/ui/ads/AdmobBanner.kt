/*
 * Shows an anchored adaptive banner ad in Compose by hosting an AdView inside AndroidView.
 * getAdSize measures the window width in pixels, converts it to dp and asks the ads SDK for an
 * anchored adaptive size for the current orientation; AdmobBanner's factory applies that size,
 * sets the unit id from a string resource and starts loading.
 */
package com.lorlevio.asciiart.ui.ads

import android.content.Context
import android.os.Build
import android.view.WindowManager
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.lorlevio.asciiart.R
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView

private fun getAdSize(context: Context): AdSize {
    val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val outMetrics = context.resources.displayMetrics

    // API 30+ reads the current window's bounds, while older versions fall back to the display
    // metrics width.
    val widthPixels = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        windowManager.currentWindowMetrics.bounds.width()
    } else {
        outMetrics.widthPixels
    }

    val density = outMetrics.density

    // Pixels become dp and are truncated, e.g. 1080 px at density 2.625 gives 411 dp.
    val adWidth = (widthPixels / density).toInt()

    return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth)
}

@Composable
fun AdmobBanner(modifier: Modifier = Modifier) {
    AndroidView(
        factory = {
            val adView = AdView(it).apply {
                // AdView needs both size and unit id set before loadAd.
                setAdSize(getAdSize(it))
                adUnitId = it.getString(R.string.ad_banner_id)

                loadAd(AdRequest.Builder().build())
            }
            adView
        }, modifier = modifier.fillMaxWidth()
    )
}

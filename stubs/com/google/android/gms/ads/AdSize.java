/*
 * Stand-in for the Google Mobile Ads SDK (not served here): a banner size in dp.
 */
package com.google.android.gms.ads;

import android.content.Context;

public final class AdSize {
  public static final AdSize BANNER = new AdSize(320, 50);

  final int width;

  final int height;

  public AdSize(int width, int height) {
    this.width = width;
    this.height = height;
  }

  /** The full width given, at a banner's height of 50 dp up to 90 dp on wide screens. */
  public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
    return new AdSize(width, Math.max(50, Math.min(90, width / 8)));
  }
}

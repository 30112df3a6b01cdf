/*
 * Stand-in for the Google Mobile Ads SDK (not served here): a banner-sized view that shows it is
 * an ad place and loads nothing.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView {
  private AdSize adSize = AdSize.BANNER;

  private String adUnitId;

  public AdView(Context context) {
    super(context);
    setGravity(Gravity.CENTER);
    setBackgroundColor(Color.LTGRAY);
    setTextColor(Color.DKGRAY);
  }

  public void setAdSize(AdSize adSize) {
    this.adSize = adSize;
    requestLayout();
  }

  public String getAdUnitId() {
    return adUnitId;
  }

  public void setAdUnitId(String adUnitId) {
    this.adUnitId = adUnitId;
  }

  /**
   * Loads nothing, unlike the real SDK, which requests an ad.
   */
  public void loadAd(AdRequest request) {
    setText("Ad");
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    float density = getResources().getDisplayMetrics().density;
    setMeasuredDimension(
        resolveSize(Math.round(adSize.width * density), widthMeasureSpec),
        resolveSize(Math.round(adSize.height * density), heightMeasureSpec));
  }
}

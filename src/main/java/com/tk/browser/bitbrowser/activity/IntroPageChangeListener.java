package com.tk.browser.bitbrowser.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

class IntroPageChangeListener implements ViewPager.OnPageChangeListener {
  final TKIntroductionActivity activity;
  IntroPageChangeListener(TKIntroductionActivity activity) {
    this.activity = activity;
  }

  /**
   * Shows the start button only on the last page; any position at or beyond pageDrawables.length
   * - 1 counts as the last page.
   */
  @Override public void onPageSelected(int position) {
    if (position >= TKIntroductionActivity.pageDrawables.length - 1) {
      activity.startButton.setVisibility(View.VISIBLE);
    }
    else {
      activity.startButton.setVisibility(View.GONE);
    }
  }

  @Override public void onPageScrollStateChanged(int state) {

  }

  @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
  }
}

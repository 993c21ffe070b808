/*
 * Applies the text-size seek bar position. The percentage label, the sample text's size and the
 * stored text-size setting all come from progress, each with its own offset.
 */
package com.tk.browser.bitbrowser.activity;

import android.widget.SeekBar;

import com.tk.browser.bitbrowser.util.AppSettings;

class TextSizeSeekBarListener implements SeekBar.OnSeekBarChangeListener {
  final TKTextSizeActivity activity;
  TextSizeSeekBarListener(TKTextSizeActivity activity) {
    this.activity = activity;
  }

  @Override public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    // Progress 2 gives a label of 100%, a sample size of 16 and a stored setting of 10.
    activity.txtPerc.setText((progress*10+80)+"%");
    activity.textInform1.setTextSize(progress+14);
    // fromUser is not checked, so changes made in code also write the setting.
    AppSettings.getInstance(activity).setTextSize(progress+8);

  }

  @Override public void onStartTrackingTouch(SeekBar seekBar) {

  }

  @Override public void onStopTrackingTouch(SeekBar seekBar) {

  }
}

/*
 * Receives the checked formats as Integer indexes into the format list.
 */
package com.tk.browser.bitbrowser.view.format;

import java.util.ArrayList;

public interface FormatsCallback {
  void onFormatsSelected(ArrayList selectedIndices);
}

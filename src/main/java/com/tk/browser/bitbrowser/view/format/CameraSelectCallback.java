/*
 * Single method; CameraSelectorDialog holds it in a field set by newInstance.
 */
package com.tk.browser.bitbrowser.view.format;

/**
 * Receives the index of the camera last tapped when the camera dialog is confirmed.
 */
public interface CameraSelectCallback {
  void onCameraSelected(int index);
}

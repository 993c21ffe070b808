package com.tk.browser.bitbrowser.activity.wifitransfer;

/**
 * One option of the transfer settings screen. The field defaults are always replaced by the constructor
 * arguments.
 */
class SettingOption {
  final TKFileTransferSettingActivity owner;
  boolean enabled = false;
  String label = "";
  int value = 0;

  SettingOption(TKFileTransferSettingActivity owner, boolean enabled, String label, int value) {
    this.owner = owner;
    this.enabled = enabled;
    this.label = label;
    this.value = value;
  }
}

package com.tk.browser.bitbrowser.activity.wifitransfer;

/**
 * One option of a SettingOptionGroup. The field defaults are always replaced by the constructor
 * arguments.
 */
class SettingOption {
  final SettingOptionGroup owner;
  boolean enabled = false;
  String label = "";
  int value = 0;

  SettingOption(SettingOptionGroup owner, boolean enabled, String label, int value) {
    this.owner = owner;
    this.enabled = enabled;
    this.label = label;
    this.value = value;
  }
}

/*
 * Button callback for a file-deletion dialog in TKListFileStorageActivity. The positive button
 * shows a deleting toast, then deletes each listed file from disk and drops its row from the
 * adapter. After that it finishes activity.activity. The negative button does nothing.
 */
package com.tk.browser.bitbrowser.activity;

import android.widget.Toast;

import com.tk.browser.bitbrowser.R;
import com.tk.browser.bitbrowser.ui.Layoutelements;

import java.io.File;
import java.util.ArrayList;

class DeleteFilesDialogCallback extends com.afollestad.materialdialogs.MaterialDialog.ButtonCallback {
  final TKListFileStorageActivity activity;
  final ArrayList files;

  DeleteFilesDialogCallback(TKListFileStorageActivity activity, ArrayList files) {
    this.activity = activity;
    this.files = files;
  }

  @Override public void onPositive(com.afollestad.materialdialogs.MaterialDialog dialog) {
    Toast.makeText(activity, activity.getString(R.string.deleting), Toast.LENGTH_SHORT).show();
    // A null list skips the deletions and also the finish call.
    if (files != null) {
      for (int i = 0; i < files.size(); i++) {
        // The boolean returned by File.delete is ignored, so the adapter row is removed either
        // way.
        new File(((Layoutelements) files.get(i)).getPath()).delete();
        activity.adapter.removeItem(((Layoutelements) files.get(i)));
      }
      activity.activity.finish();

    }
  }

  @Override public void onNegative(com.afollestad.materialdialogs.MaterialDialog dialog) {

  }
}

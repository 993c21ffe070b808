package com.tk.browser.bitbrowser.activity;

import com.mobeta.android.dslv.DragSortListView;
import com.tk.browser.bitbrowser.database.Bookmark;
import com.tk.browser.bitbrowser.util.Logger;

class BookmarkRemoveListener implements DragSortListView.RemoveListener {
  final BookmarkActivity activity;
  BookmarkRemoveListener(BookmarkActivity activity) {
    this.activity = activity;
  }

  @Override public void remove(int which) {
    DragSortListView lv = activity.listViewBookmark;
    Bookmark item = (Bookmark) activity.bookmarks.get(which);
    // The item is removed by object, using the one fetched at index which.
    activity.bookmarks.remove(item);
    lv.removeCheckState(which);
    // and unselect it
    Logger.logDebug("DragSortListView.RemoveListener::" + item.getSiteURI());
    // It is also dropped from the selection (keyed by id), then deleted from the database by its
    // site URI, and the list redraws without it.
    activity.selectedBookmarks.remove("" + item.getId());
    activity.bookmarkDatabase.removeBookmark(item.getSiteURI(), true);
    activity.adapter.notifyDataSetChanged();
  }
}

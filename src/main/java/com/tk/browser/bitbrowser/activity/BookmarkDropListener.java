/*
 * Applies a drag-and-drop reorder to the bookmark list. The item moves within the activity's
 * bookmarks list and the list view's check state moves with it. The adapter then redraws, and
 * updateBookmarkPositions stores the new order.
 */
package com.tk.browser.bitbrowser.activity;

import com.mobeta.android.dslv.DragSortListView;
import com.tk.browser.bitbrowser.database.Bookmark;
import com.tk.browser.bitbrowser.util.Logger;

class BookmarkDropListener implements DragSortListView.DropListener {
  final BookmarkActivity activity;
  BookmarkDropListener(BookmarkActivity activity) {
    this.activity = activity;
  }

  @Override public void drop(int from, int to) {
    Logger.logDebug(activity.TAG, "Drop from " + from + " to " + to);
    // A drop back onto its starting position changes nothing, so nothing is moved and the database
    // is not written.
    if (from != to) {
      DragSortListView lv = activity.listViewBookmark;
      Bookmark item = (Bookmark) activity.bookmarks.get(from);
      // Removing before inserting means that with [a,b,c,d,e], from=1 and to=3 give [a,c,d,e] and
      // then [a,c,d,b,e].
      activity.bookmarks.remove(from);
      activity.bookmarks.add(to, item);

      lv.moveCheckState(from, to);
      activity.adapter.notifyDataSetChanged();

      activity.bookmarkDatabase.updateBookmarkPositions(activity.bookmarks);
    }
  }
}

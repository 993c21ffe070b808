/*
 * Sort order for FileListLoader's BaseFile list: compare casts both elements and passes them to
 * compareDescending, which reverses the order of their last-modified times.
 */
package com.tk.browser.bitbrowser.service.media;

import com.tk.browser.bitbrowser.filesystem.BaseFile;

import java.util.Comparator;

// Orders files by last-modified time, newest first
class NewestFirstComparator implements Comparator {
    final FileListLoader owner;

    NewestFirstComparator(FileListLoader owner) {
        this.owner = owner;
    }

    /**
     * Equal times give 0, and Collections.sort is stable, so files with the same time keep their
     * listed order.
     */
    public int compareDescending(BaseFile file, BaseFile otherFile) {
        // Long.compareTo returns only -1, 0 or 1, so negating it cannot overflow. For times 200
        // and 100 it gives 1, negated to -1, so 200 sorts first.
        return Long.valueOf(file.getLastModified()).compareTo(
                otherFile.getLastModified())*-1; // *-1 To Descending
    }
    @Override
    public int compare(Object file, Object otherFile) {
            // Elements that are not BaseFile throw ClassCastException.
            return this.compareDescending((BaseFile)file, (BaseFile)otherFile);
    }

}

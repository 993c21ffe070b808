/*
 * Accumulates Integer pairs and returns them reversed.
 */
package com.tk.browser.bitbrowser.dynamicgrid;

import android.util.Pair;

import java.util.Collections;
import java.util.List;
import java.util.Stack;

class PairStack {
    private List pairs;

    public PairStack() {
        pairs = new Stack();
    }

    /**
     * Reverses the stored list in place, not a copy, so each call flips the order again.
     */
    public List getPairs() {
        Collections.reverse(pairs);
        return pairs;
    }

    public void addPair(int x, int y) {
        pairs.add(new Pair<Integer, Integer>(x, y));
    }
}

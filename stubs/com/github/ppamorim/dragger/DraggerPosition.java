package com.github.ppamorim.dragger;

/**
 * Stand-in for the Dragger library's position (com.github.ppamorim:dragger, which no registry
 * serves): the edge of the screen that a dragger screen is dragged toward to close it.
 */
public enum DraggerPosition {
    LEFT, RIGHT, TOP, BOTTOM
}

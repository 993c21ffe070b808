/*
 * A shared random source for the app's generated names.
 */
package com.tk.browser.bitbrowser.util;

import java.util.Random;

/**
 * Random numbers for generated names.
 */
public class RandomUtils {
    /**
     * One Random for the whole process, seeded once, so repeated calls never reuse the same seed.
     */
    private static final Random random = new Random();

    /**
     * Returns a number from 0 up to, but not including, bound.
     */
    public static int nextRandom(int bound) {
        // bound must be positive, because Random.nextInt throws IllegalArgumentException for zero
        // or a negative bound.
        return random.nextInt(bound);
    }
}

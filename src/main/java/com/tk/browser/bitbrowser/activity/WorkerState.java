/*
 * Two-state flag recording whether a worker is running or idle.
 */
package com.tk.browser.bitbrowser.activity;

public enum WorkerState {
    RUNNING,
    IDLE
}

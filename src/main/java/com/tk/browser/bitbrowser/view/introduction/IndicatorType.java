/*
 * PageIndicator.onDraw draws only when its type is CIRCLE.
 */
package com.tk.browser.bitbrowser.view.introduction;

/**
 * The shape a PageIndicator draws for each page.
 */
public enum IndicatorType {
    CIRCLE
}

/*
 * Declares an empty final class with no fields, constructors or methods.
 */
package com.tk.browser.bitbrowser;

public final class BrowserConstants {
}

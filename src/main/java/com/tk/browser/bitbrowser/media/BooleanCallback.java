/*
 * Receives a Boolean value callback and passes it on to onBooleanResult, whose body is empty.
 */
package com.tk.browser.bitbrowser.media;

import android.webkit.ValueCallback;

final class BooleanCallback implements ValueCallback<Boolean> {
    @Override
    public void onReceiveValue(Boolean aBoolean) {
        onBooleanResult(aBoolean);
    }

    public void onBooleanResult(Boolean result) {
    }
}

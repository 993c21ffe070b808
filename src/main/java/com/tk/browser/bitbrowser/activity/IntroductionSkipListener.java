/*
 * Closes TKIntroductionActivity when the skip view is tapped, ending the introduction at once with
 * the same finish call as the finish listener.
 */
package com.tk.browser.bitbrowser.activity;

import android.view.View;

class IntroductionSkipListener implements View.OnClickListener {

    final TKIntroductionActivity activity;

    IntroductionSkipListener(TKIntroductionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }

}

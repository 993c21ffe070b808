/*
 * Ends TKIntroductionActivity when the bound finish view is tapped, taking the same action as the
 * skip listener.
 */
package com.tk.browser.bitbrowser.activity;

import android.view.View;

class IntroductionFinishListener implements View.OnClickListener {

    final TKIntroductionActivity activity;

    IntroductionFinishListener(TKIntroductionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }

}

package com.github.ppamorim.dragger;

import android.support.v7.app.AppCompatActivity;

/**
 * Stand-in for the Dragger library's activity (com.github.ppamorim:dragger, which no registry
 * serves): a screen whose layout sits in a {@link DraggerPanel}, so it can be dragged away to
 * close; Back closes it too.
 */
public class DraggerActivity extends AppCompatActivity {

    private DraggerPanel draggerPanel;

    /**
     * Inflates the layout into a new DraggerPanel and shows that panel.
     */
    @Override
    public void setContentView(int layoutResID) {
        draggerPanel = new DraggerPanel(this);
        getLayoutInflater().inflate(layoutResID, draggerPanel, true);
        super.setContentView(draggerPanel);
    }

    /**
     * Null until setContentView has run.
     */
    public DraggerPanel getDraggerPanel() {
        return draggerPanel;
    }

    public void setDraggerPosition(DraggerPosition draggerPosition) {
        if (draggerPanel != null) {
            draggerPanel.setDraggerPosition(draggerPosition);
        }
    }

    @Override
    public void onBackPressed() {
        closeActivity();
    }

    /**
     * Finishes the screen without a window animation, the panel having already moved away.
     */
    public void closeActivity() {
        finish();
        overridePendingTransition(0, 0);
    }
}

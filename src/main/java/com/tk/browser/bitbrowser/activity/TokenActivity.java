/*
 * Edits the stored readability token. onCreate fills an EditText with the value from AppSettings,
 * puts the cursor at its end and forces the soft keyboard open. Saving is handled by
 * AddTokenClickListener, which receives the EditText, and the back button by
 * TokenBackClickListener. onPause hides the keyboard again, and the options menu's home item
 * finishes the activity.
 */
package com.tk.browser.bitbrowser.activity;

import android.app.Activity;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.tk.browser.bitbrowser.R;

public class TokenActivity extends Activity {

RelativeLayout rootLayout;
    private void hideKeyboard(View v) {
        v.clearFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    private void showKeyboard(View v) {
        v.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // SHOW_FORCED keeps the keyboard up until it is hidden explicitly, which is why onPause
        // calls hideKeyboard.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.token);

        EditText tokenEdit = (EditText) findViewById(R.id.token_edit);
        Button add = (Button) findViewById(R.id.token_add);
        rootLayout = (RelativeLayout) findViewById(R.id.parentLayout);
        com.tk.browser.bitbrowser.util.FontUtils.applyFontToGroup(rootLayout, 0);
        com.tk.browser.bitbrowser.util.FontUtils.applyFont( findViewById(R.id.textViewHeader), 2);
        PreferenceManager.getDefaultSharedPreferences(this);
        // apply the current token and select the text
        String token = com.tk.browser.bitbrowser.util.AppSettings.getInstance(this).getReadabilityToken();
        tokenEdit.setText(token);
        tokenEdit.setSelection(token.length());

        showKeyboard(tokenEdit);

        // handle the add button click
        add.setOnClickListener(new AddTokenClickListener(this, tokenEdit));

        // handle the back button click
        findViewById(R.id.imbBack).setOnClickListener(new TokenBackClickListener(this));

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.token_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }

        // Returns true for every item, so ids this switch ignores are also reported as consumed.
        return true;
    }

    @Override
    public void onPause() {
        // Looks the field up again because onCreate keeps no reference to it.
        hideKeyboard(findViewById(R.id.token_edit));
        super.onPause();
    }

}

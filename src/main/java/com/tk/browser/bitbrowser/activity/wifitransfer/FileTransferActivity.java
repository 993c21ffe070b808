/*
 * Runs the Wi-Fi transfer screen: it binds the views, starts a FileTransferServer over external
 * storage once storage permission is held, and shows the address to browse to. onCreate and the
 * permission callback both lead to refresh, which creates the server only while the server field
 * is null. onDestroy stops the server and clears the field. The help dialog and the permission
 * dialog hand their buttons to small listener classes that call back into this activity.
 */
package com.tk.browser.bitbrowser.activity.wifitransfer;

import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Environment;
import android.text.format.Formatter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.tk.browser.bitbrowser.R;
import com.tk.browser.bitbrowser.activity.BaseAppCompatActivity;
import com.tk.browser.bitbrowser.util.FontUtils;
import com.tk.browser.bitbrowser.util.Logger;
import com.tk.browser.bitbrowser.util.ToastWrapper;

import java.io.IOException;

/**
 * Shares the phone's storage with a computer on the same Wi-Fi. While the screen is open a small
 * web server runs on the phone, and the screen shows the address a browser on the computer opens.
 * The server needs storage permission, so it starts only once that is granted; leaving the screen
 * stops it.
 */
public class FileTransferActivity extends BaseAppCompatActivity {

    /**
     * The port the server listens on, on every interface of the phone.
     */
    static final int PORT = 8090;

    @BindView(R.id.btnSetting)
    ImageButton btnSetting;
    @BindView(R.id.foundDevice)
    ImageView foundDevice;
    @BindView(R.id.rippleBackground)
    RelativeLayout rippleBackground;
    @BindView(R.id.rippleBackground2)
    RelativeLayout rippleBackground2;
    @BindView(R.id.parentLayout)
    RelativeLayout parentLayout;
    @BindView(R.id.titleText)
    TextView titleText;
    @BindView(R.id.introductionText)
    TextView introductionText;
    @BindView(R.id.ipAddress)
    TextView ipAddress;

    /**
     * Null until refresh starts a server, and null again after a failed start or after onDestroy;
     * refresh reads null as "not started".
     */
    FileTransferServer server;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The base class asks for storage permission (request code 77) when it is missing.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_file_transfer);
        ButterKnife.bind(this);
        // Runs after binding, and the font calls below use the bound views, so all of them must
        // follow ButterKnife.bind.
        super.initDataStore();
        FontUtils.applyFont(parentLayout, 0);
        FontUtils.applyFont(titleText, 2);
        btnSetting.setOnClickListener(new MenuClickListener(this, btnSetting));
        // Without permission nothing starts here; once the permission is granted,
        // onRequestPermissionsResult leads to refresh.
        if (hasStoragePermission()) {
            refresh();
        }
    }

    /**
     * Starts the server if it is not running yet and shows the address to open, read from the
     * Wi-Fi connection.
     */
    void refresh() {
        // A repeated call keeps the running server and only reads the address again.
        if (server == null) {
            server = new FileTransferServer(this, Environment.getExternalStorageDirectory(), PORT);
            try {
                server.start();
            } catch (IOException e) {
                Logger.logException(e);
                // Cleared so that a later refresh tries again instead of keeping a server that
                // never started; no address is shown.
                server = null;
                ToastWrapper.show(this, R.string.wt_server_failed);
                return;
            }
        }
        WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);
        // getIpAddress gives the IPv4 address as an int, which formatIpAddress turns into dotted
        // text; an int of 0 prints as 0.0.0.0.
        String ip = Formatter.formatIpAddress(wifiManager.getConnectionInfo().getIpAddress());
        runOnUiThread(new IpAddressUpdater(this, "http://" + ip + ":" + PORT));
    }

    /**
     * Shows how to use the transfer; the button only closes the dialog.
     */
    void showHelp() {
        MaterialDialog dialog = new MaterialDialog.Builder(this)
                .title(R.string.wt_help_title)
                .content(R.string.wt_help_text)
                .positiveText(R.string.ok)
                .build();
        dialog.getActionButton(DialogAction.POSITIVE).setOnClickListener(new DismissDialogClickListener(this, dialog));
        dialog.show();
    }

    /**
     * With storage granted the server starts; without it the screen explains why it needs it and
     * asks again, or closes.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the storage request made by the base class (code 77) goes on; every result was
        // already passed to super above.
        if (requestCode != 77) {
            return;
        }
        if (hasStoragePermission()) {
            runOnUiThread(new ActivityRefreshRunnable(this));
            return;
        }
        MaterialDialog dialog = new MaterialDialog.Builder(this)
                .title(R.string.wt_permission_title)
                .content(R.string.wt_permission_text)
                .positiveText(R.string.grant)
                .negativeText(R.string.cancel)
                .build();
        dialog.getActionButton(DialogAction.POSITIVE).setOnClickListener(new PermissionClickListener(this, dialog));
        dialog.getActionButton(DialogAction.NEGATIVE).setOnClickListener(new FinishClickListener(this));
        // Not cancelable, so the dialog closes only through one of its two buttons.
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Leaving the screen stops the server, so the phone is no longer reachable.
     */
    @Override
    protected void onDestroy() {
        // Checked because the server may never have started, when permission was refused or the
        // start failed.
        if (server != null) {
            server.stop();
            server = null;
        }
        super.onDestroy();
    }
}

/*
 * Builds and shows a dialog describing the SSL certificate of the current page. For a web view
 * controller it fills one text view with HTML sections for the subject, the issuer and the
 * validity dates; for a layout controller whose flag is 258 it shows nothing. Any exception while
 * building, such as a missing certificate, is logged and no dialog appears.
 */
package com.tk.browser.bitbrowser.view.bookmark;

import android.app.Dialog;
import android.content.Context;
import android.net.http.SslCertificate;
import android.text.Html;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.tk.browser.bitbrowser.R;
import com.tk.browser.bitbrowser.controller.AlbumController;
import com.tk.browser.bitbrowser.util.FontUtils;
import com.tk.browser.bitbrowser.util.Logger;
import com.tk.browser.bitbrowser.view.BitRelativeLayout;
import com.tk.browser.bitbrowser.view.BitWebView;

import java.text.SimpleDateFormat;

public class CertificateDialog {
    /**
     * Shared by all calls; formats validity dates as day/month/year.
     */
    static SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
    public static void showCertificate(Context context, AlbumController controller){
        try {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_certificate);

            TextView certTxt = (TextView) dialog.findViewById(R.id.dialogCertificate);

            if(controller != null && controller instanceof BitWebView){
                SslCertificate.DName issuedTo, issuedBy;

                // getCertificate is called again for each field; if it yields null, the resulting
                // exception goes to the catch below and no dialog is shown.
                issuedTo = ((BitWebView)controller).getCertificate().getIssuedTo();
                issuedBy = ((BitWebView)controller).getCertificate().getIssuedBy();

                // Twenty placeholders are filled in order: each section is a bold heading followed
                // by label and value pairs, so a label and its value must stay adjacent in the
                // argument list and each added line needs two matching %s.
                certTxt.setText(Html.fromHtml(String.format(
                        "<b>%s</b>" + "<br>"
                                + "<b>%s</b>" + "<br>"
                                + "%s" + "%s" + "<br>"
                                + "%s" + "%s" + "<br>"
                                + "%s" + "%s" + "<br><br>"
                                + "<b>%s</b>" + "<br>"
                                + "%s" + "%s" + "<br>"
                                + "%s" + "%s" + "<br>"
                                + "%s" + "%s" + "<br><br>"
                                + "<b>%s</b>" + "<br>"
                                + "%s" + "%s" + "<br>"
                                + "%s" + "%s",
                        context.getString(R.string.certificate_secure),
                        context.getString(R.string.certificate_secure_for),
                        context.getString(R.string.certificate_secure_for_common_name), issuedTo.getCName(),
                        context.getString(R.string.certificate_secure_for_organization), issuedTo.getOName(),
                        context.getString(R.string.certificate_secure_for_organization_unit), issuedTo.getUName(),
                        context.getString(R.string.certificate_secure_by),
                        context.getString(R.string.certificate_secure_by_commom_name), issuedBy.getCName(),
                        context.getString(R.string.certificate_secure_by_organization), issuedBy.getOName(),
                        context.getString(R.string.certificate_secure_by_organization_unit), issuedBy.getUName(),
                        context.getString(R.string.certificate_expire),
                        context.getString(R.string.certificate_expire_start), dateFormat.format(((BitWebView)controller).getCertificate().getValidNotBeforeDate()),
                        context.getString(R.string.certificate_expire_end), dateFormat.format(((BitWebView)controller).getCertificate().getValidNotAfterDate())
                )));
            }
            else if(controller != null && controller instanceof BitRelativeLayout){
                // Returns before the cancel button is wired or show is called, so this case
                // produces no dialog at all.
                if(((BitRelativeLayout)controller).getFlag() == 258){
                    return;
                }
            }

            // Reached for web views, other layouts, and any other or null controller; in the last
            // cases the text view is left unchanged.
            Button cancelButton = (Button) dialog.findViewById(R.id.buttonCancel);
            cancelButton.setOnClickListener(new DismissClickListener(dialog));
            FontUtils.applyFont(cancelButton, 0);
            FontUtils.applyFont(certTxt, 0);

            dialog.show();
        } catch (Exception e) {
            Logger.logException(e);
        }
    }
}

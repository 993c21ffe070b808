/*
 * serve handles every request in a fixed order: the password check, parsing of a POST body,
 * resolving the path parameter under root, then the action the URI picks. /download returns the
 * file itself. /upload, /rename and /delete change storage and then, like any other URI, answer
 * with the folder page that list builds. Each action is reported on the phone through notify,
 * which posts a ToastRunnable to the activity's UI thread, because NanoHTTPD calls serve on its
 * own threads.
 */
package com.tk.browser.bitbrowser.activity.wifitransfer;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;

import com.tk.browser.bitbrowser.R;
import com.tk.browser.bitbrowser.util.AppSettings;
import com.tk.browser.bitbrowser.util.Logger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

import fi.iki.elonen.NanoHTTPD;

/**
 * The web server of FileTransferActivity. A browser on a computer gets the phone's storage as a page
 * of links and forms: open a folder, download a file, upload one, rename or delete one. What the
 * computer may do, and whether it must give the password, is read from AppSettings on each request,
 * so a change on the settings screen applies at once. A refused action is answered 403.
 */
class FileTransferServer extends NanoHTTPD {
  final FileTransferActivity activity;
  /**
   * Every path parameter is resolved against this folder.
   */
  final File root;

  /**
   * Listens on every interface of the phone, so the Wi-Fi address reaches it.
   */
  FileTransferServer(FileTransferActivity activity, File root, int port) {
    super(port);
    this.activity = activity;
    this.root = root;
  }

  @Override
  public Response serve(IHTTPSession session) {
    AppSettings settings = AppSettings.getInstance(activity.activity);
    // The browser asks the user for the password (Basic authentication; the user name is ignored).
    if (settings.isPasswordActive() && !settings.getPasswordValue().equals(password(session))) {
      Response response = newFixedLengthResponse(Response.Status.UNAUTHORIZED, MIME_PLAINTEXT, activity.getString(R.string.wt_password_needed));
      response.addHeader("WWW-Authenticate", "Basic realm=\"FileTransfer\"");
      return response;
    }
    // parseBody fills this map with form field names mapped to paths of temporary files that hold
    // the uploaded content; for a GET it stays empty.
    Map files = new HashMap();
    try {
      if (Method.POST.equals(session.getMethod()))
        session.parseBody(files);
    } catch (Exception e) {
      Logger.logException(e);
      return newFixedLengthResponse(Response.Status.BAD_REQUEST, MIME_PLAINTEXT, e.getMessage());
    }
    Map<String, String> parms = session.getParms();
    // A missing path means root itself; e.g. path=Music/a.mp3 resolves to root/Music/a.mp3.
    String path = parms.get("path") == null ? "" : parms.get("path");
    File file = new File(root, path);
    String uri = session.getUri();
    if ("/download".equals(uri)) {
      if (!settings.isDownload())
        return refuse();
      try {
        notify(R.string.wt_toast_download, file.getName());
        // notify runs before the file is opened, so the toast shows even when the open fails. A
        // missing file throws FileNotFoundException, which is an IOException, and gives 404. The
        // response reads the stream using the known length.
        return newFixedLengthResponse(Response.Status.OK, getMimeTypeForFile(file.getName()), new FileInputStream(file), file.length());
      } catch (IOException e) {
        return newFixedLengthResponse(Response.Status.NOT_FOUND, MIME_PLAINTEXT, e.getMessage());
      }
    }
    if ("/upload".equals(uri)) {
      if (!settings.isUpload())
        return refuse();
      // files has a "file" entry only for a multipart POST with a field named file.
      if (files.get("file") == null)
        return newFixedLengthResponse(Response.Status.BAD_REQUEST, MIME_PLAINTEXT, "file");
      // parms holds the file name the browser sent for the field. getName keeps only its last
      // segment, so a sent a/b.txt is written as b.txt in the folder named by path.
      String name = new File(parms.get("file")).getName();
      try {
        copy(new FileInputStream((String) files.get("file")), new FileOutputStream(new File(file, name)));
      } catch (IOException e) {
        Logger.logException(e);
        return newFixedLengthResponse(Response.Status.INTERNAL_ERROR, MIME_PLAINTEXT, e.getMessage());
      }
      notify(R.string.wt_toast_upload, name);
    } else if ("/rename".equals(uri)) {
      if (!settings.isRename())
        return refuse();
      // The new name is cut to its last segment as well, so a rename never moves the entry out of
      // its parent folder.
      if (!file.renameTo(new File(file.getParentFile(), new File(parms.get("name")).getName())))
        return newFixedLengthResponse(Response.Status.INTERNAL_ERROR, MIME_PLAINTEXT, file.getName());
      // file still holds the old name, so the toast names the entry as it was before the rename.
      notify(R.string.wt_toast_rename, file.getName());
      // The entry at path no longer exists, so the page lists its parent instead; e.g. Music/a.mp3
      // lists Music.
      path = parent(path);
    } else if ("/delete".equals(uri)) {
      if (!settings.isDelete())
        return refuse();
      if (!file.delete())
        return newFixedLengthResponse(Response.Status.INTERNAL_ERROR, MIME_PLAINTEXT, file.getName());
      notify(R.string.wt_toast_delete, file.getName());
      path = parent(path);
    }
    return newFixedLengthResponse(Response.Status.OK, MIME_HTML, list(path));
  }

  /**
   * The page for one folder: a link for each entry, with rename and delete forms, and an upload
   * form for the folder.
   */
  String list(String path) {
    StringBuilder page = new StringBuilder("<html><body><h3>/" + TextUtils.htmlEncode(path) + "</h3><ul>");
    File[] entries = new File(root, path).listFiles();
    if (entries != null) {
      for (File entry : entries) {
        // child is the entry's path relative to root, URL-encoded for use in links and form
        // values. Uri.encode also encodes the slash, so path Music with entry "a b.mp3" gives
        // Music%2Fa%20b.mp3.
        String child = Uri.encode(path.length() == 0 ? entry.getName() : path + "/" + entry.getName());
        // HTML-encoded so that names containing markup characters show as plain text.
        String name = TextUtils.htmlEncode(entry.getName());
        page.append("<li><a href=\"").append(entry.isDirectory() ? "/?path=" : "/download?path=").append(child).append("\">").append(name).append("</a>")
            .append(" <form style=\"display:inline\" action=\"/rename\"><input type=\"hidden\" name=\"path\" value=\"").append(child).append("\"><input name=\"name\" value=\"").append(name).append("\"><input type=\"submit\" value=\"").append(activity.getString(R.string.wt_rename)).append("\"></form>")
            .append(" <a href=\"/delete?path=").append(child).append("\">").append(activity.getString(R.string.wt_delete)).append("</a></li>");
      }
    }
    page.append("</ul><form method=\"post\" enctype=\"multipart/form-data\" action=\"/upload?path=").append(Uri.encode(path))
        .append("\"><input type=\"file\" name=\"file\"><input type=\"submit\" value=\"").append(activity.getString(R.string.wt_upload)).append("\"></form></body></html>");
    return page.toString();
  }

  /**
   * The password the browser sent, or null when it sent none.
   */
  static String password(IHTTPSession session) {
    String header = session.getHeaders().get("authorization");
    if (header == null || !header.startsWith("Basic "))
      return null;
    // Skips the six-character "Basic " prefix and decodes user:password. Everything after the
    // first colon is the password, so a password may itself contain colons. With no colon, indexOf
    // gives -1 and the whole text is returned.
    String credentials = new String(Base64.decode(header.substring(6), Base64.DEFAULT));
    return credentials.substring(credentials.indexOf(':') + 1);
  }

  Response refuse() {
    notify(R.string.wt_toast_refused, "");
    return newFixedLengthResponse(Response.Status.FORBIDDEN, MIME_PLAINTEXT, activity.getString(R.string.wt_refused));
  }

  /**
   * Tells the phone's user what the computer did, as a toast when the toasts setting is on.
   */
  void notify(int message, String name) {
    // The name fills the format argument of the message string.
    activity.runOnUiThread(new ToastRunnable(activity, false, activity, activity.getString(message, name)));
  }

  static String parent(String path) {
    // E.g. a/b/c gives a/b, and c gives "", the root.
    return path.lastIndexOf('/') < 0 ? "" : path.substring(0, path.lastIndexOf('/'));
  }

  static void copy(InputStream in, OutputStream out) throws IOException {
    byte[] buffer = new byte[8192];
    int count;
    // Stops at end of stream, when read returns -1.
    while ((count = in.read(buffer)) > 0)
      out.write(buffer, 0, count);
    in.close();
    out.close();
  }
}

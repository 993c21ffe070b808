/*
 * Blurs a bitmap with RenderScript's intrinsic blur script. blur returns the blurred bitmap when
 * the RenderScript steps succeed. It returns null when the SDK level is 19 or lower or when a
 * RenderScript step throws, so callers must handle a null result.
 */
package com.tk.browser.bitbrowser.view.menu;

import android.content.Context;
import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.renderscript.RSRuntimeException;
import android.util.Log;

import com.tk.browser.bitbrowser.util.DisplayConstants;

final class BitmapBlur {

    private static final String TAG = BitmapBlur.class.getSimpleName();

    private BitmapBlur() {}

    /**
     * Makes a mutable ARGB_8888 copy to match the four-byte pixel element that the blur script is
     * created with.
     */
    private static Bitmap copyArgb8888(Bitmap source){
        return source.copy(Bitmap.Config.ARGB_8888, true);
    }

    /**
     * With canReuseInBitmap set to true, the source's own pixels are overwritten; otherwise a
     * mutable copy is blurred and the source is left as it is. An RGB_565 input is converted
     * first, so the result can be a new bitmap even when reuse was allowed.
     */
    public static Bitmap blur(Bitmap source, int radius, boolean canReuseInBitmap, Context context) {
        Bitmap destination = null;
        // Only SDK levels above 19 try RenderScript; lower levels go straight to the null result.
        if (DisplayConstants.sdkVersion > 19) {
            try {
                if (canReuseInBitmap) {
                    destination = source;
                } else {
                    destination = source.copy(source.getConfig(), true);
                }
                // U8_4 expects four bytes per pixel, so a two-byte RGB_565 bitmap is widened
                // before the allocation is made.
                if (destination.getConfig() == Bitmap.Config.RGB_565) {
                    destination = copyArgb8888(destination);
                }

                try {
                    RenderScript rs = RenderScript.create(context);
                    Allocation input = Allocation.createFromBitmap(rs, destination, Allocation.MipmapControl.MIPMAP_NONE,
                            Allocation.USAGE_SCRIPT);
                    Allocation output = Allocation.createTyped(rs, input.getType());

                    ScriptIntrinsicBlur scriptIntrinsicBlur = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
                    // ScriptIntrinsicBlur accepts radii above 0 and up to 25; any other value
                    // throws an RSRuntimeException subtype, which is caught below, so blur returns
                    // null.
                    scriptIntrinsicBlur.setRadius(radius);
                    scriptIntrinsicBlur.setInput(input);
                    scriptIntrinsicBlur.forEach(output);
                    // The blur writes into a separate allocation, and the result is then copied
                    // back into destination.
                    output.copyTo(destination);
                    // Each RenderScript object is released once the pixels have been copied out.
                    input.destroy();
                    output.destroy();
                    scriptIntrinsicBlur.destroy();
                    rs.destroy();
                    return destination;
                } catch (RSRuntimeException ex) {
                    // After logging, control falls through to the null return below.
                    Log.e(TAG, "RenderScript known error : https://code.google.com/p/android/issues/detail?id=71347 continue with the FastBlur approach.");
                }
            } catch (RSRuntimeException ex) {
                // Returns the unblurred source, even when canReuseInBitmap was false.
                return source;
            }
        }

        // null tells the caller that no blurred bitmap was produced
        return null;
    }
}

// Stand-in for the Croperino library (published on JitPack only): hands the image file back as the crop result, uncropped.
package com.mikelau.croperino;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

public class Croperino {

    public static void runCropImage(File file, Activity ctx, boolean isScalable, int aspectX, int aspectY, int color, int bgColor) {
        try {
            ctx.createPendingResult(3, new Intent().setData(Uri.fromFile(file)), PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE).send(Activity.RESULT_OK);
        } catch (PendingIntent.CanceledException e) {
            throw new IllegalStateException(e);
        }
    }
}

// Stand-in for the Croperino library (published on JitPack only): the temp image file and the copy of a picked image into it.
package com.mikelau.croperino;

import android.app.Activity;
import android.content.Intent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class CroperinoFileUtil {

    public static File getTempFile() {
        return new File(System.getProperty("java.io.tmpdir"), "croperino_temp.jpg");
    }

    public static void newGalleryFile(Intent data, Activity ctx) {
        try (InputStream in = ctx.getContentResolver().openInputStream(data.getData());
             OutputStream out = new FileOutputStream(getTempFile())) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}

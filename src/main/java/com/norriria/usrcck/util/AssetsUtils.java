/*
 * Static helper with no state. Try-with-resources closes the asset stream whether reading ends
 * normally or with an IOException.
 */
package com.norriria.usrcck.util;

import android.content.Context;

import com.norriria.usrcck.units.BstLog;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class AssetsUtils {
    /**
     * assets下文件的全部文本(UTF-8)，读取失败时为空串
     */
    public static String readAssetsString(Context context, String name) {
        try (InputStream in = context.getAssets().open(name)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // Copies in 4096-byte chunks into a growing buffer, so a file of any size is read in
            // full; read returns -1 only at end of stream.
            byte[] buff = new byte[4096];
            int len;
            while ((len = in.read(buff)) != -1) {
                out.write(buff, 0, len);
            }
            // Decoding happens once, after all bytes are in, so a multi-byte UTF-8 character split
            // across two chunks still decodes correctly.
            return out.toString(StandardCharsets.UTF_8.name());
        } catch (IOException e) {
            // The error is logged and swallowed, so callers get empty text and must handle it
            // themselves.
            BstLog.e("AssetsUtils", e);
            return "";
        }
    }
}

package com.example.androidffmpeg;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies a raw resource (the bundled ffmpeg executable) to a file. A failed copy is only logged;
 * the caller then finds an incomplete binary.
 */
public final class BinaryExtractor
{
  public static void extract(Context context, int rawId, File file)
  {
    try (InputStream in = context.getResources().openRawResource(rawId);
         OutputStream out = new FileOutputStream(file))
    {
      byte[] buffer = new byte[8192];
      int count;
      while ((count = in.read(buffer)) != -1) {
        out.write(buffer, 0, count);
      }
    }
    catch (IOException e)
    {
      e.printStackTrace();
    }
  }
}

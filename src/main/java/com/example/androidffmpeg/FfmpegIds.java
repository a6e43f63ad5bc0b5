package com.example.androidffmpeg;

/**
 * Raw resource IDs of the FFMPEG executables
 */
public final class FfmpegIds
{
  /**
   * Default executable
   */
  public final static int ffmpeg = 2131034113;
  /**
   * Compiled for x86 architectures
   */
  public final static int ffmpeg_x86 = 2131034114;
}

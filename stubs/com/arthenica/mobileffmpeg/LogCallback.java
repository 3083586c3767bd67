package com.arthenica.mobileffmpeg;

/** mobile-ffmpeg stand-in (see FFmpeg). */
public interface LogCallback {
    void apply(LogMessage message);
}

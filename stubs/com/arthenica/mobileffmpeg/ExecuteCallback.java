package com.arthenica.mobileffmpeg;

/** mobile-ffmpeg stand-in (see FFmpeg): the end of one execution. */
public interface ExecuteCallback {
    void apply(long executionId, int returnCode);
}

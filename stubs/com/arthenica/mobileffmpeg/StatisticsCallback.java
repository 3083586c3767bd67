package com.arthenica.mobileffmpeg;

/** mobile-ffmpeg stand-in (see FFmpeg). */
public interface StatisticsCallback {
    void apply(Statistics statistics);
}

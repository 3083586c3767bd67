package com.arthenica.mobileffmpeg;

/** mobile-ffmpeg stand-in (see FFmpeg): how far an execution has got, in milliseconds of output. */
public class Statistics {
    private final long executionId;
    private final int time;

    public Statistics(long executionId, int time) {
        this.executionId = executionId;
        this.time = time;
    }

    public int getTime() {
        return time;
    }

    @Override
    public String toString() {
        return "Statistics{executionId=" + executionId + ", time=" + time + "}";
    }
}

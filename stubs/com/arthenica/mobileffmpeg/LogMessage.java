package com.arthenica.mobileffmpeg;

/** mobile-ffmpeg stand-in (see FFmpeg): one line of ffmpeg's output. */
public class LogMessage {
    private final long executionId;
    private final String text;

    public LogMessage(long executionId, String text) {
        this.executionId = executionId;
        this.text = text;
    }

    public String getText() {
        return text;
    }

    @Override
    public String toString() {
        return executionId + ": " + text;
    }
}

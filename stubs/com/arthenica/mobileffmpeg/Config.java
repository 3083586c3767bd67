/*
 * Keeps the two global callbacks; report turns a time= field such as 00:00:01.50 into 1500 ms,
 * where mobile-ffmpeg takes its statistics from the native library.
 */
package com.arthenica.mobileffmpeg;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * mobile-ffmpeg stand-in (see FFmpeg): return codes and the global callbacks.
 */
public class Config {
    public static final int RETURN_CODE_SUCCESS = 0;
    public static final int RETURN_CODE_CANCEL = 255;

    private static final Pattern TIME = Pattern.compile("time=(\\d+):(\\d+):(\\d+)\\.(\\d+)");
    private static volatile LogCallback logCallback;
    private static volatile StatisticsCallback statisticsCallback;

    public static void enableLogCallback(LogCallback callback) {
        logCallback = callback;
    }

    public static void enableStatisticsCallback(StatisticsCallback callback) {
        statisticsCallback = callback;
    }

    /** One line of ffmpeg's output: logged, and its progress time reported when it has one. */
    static void report(long executionId, String line) {
        LogCallback log = logCallback;
        if (log != null) log.apply(new LogMessage(executionId, line));
        Matcher m = TIME.matcher(line);
        StatisticsCallback statistics = statisticsCallback;
        if (m.find() && statistics != null) {
            int millis = ((Integer.parseInt(m.group(1)) * 60 + Integer.parseInt(m.group(2))) * 60
                    + Integer.parseInt(m.group(3))) * 1000
                    + (int) (Double.parseDouble("0." + m.group(4)) * 1000);
            statistics.apply(new Statistics(executionId, millis));
        }
    }
}

package com.arthenica.mobileffmpeg;

import android.os.Handler;
import android.os.Looper;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Stand-in for mobile-ffmpeg, whose native library cannot load here: each command runs in Debian's
 * ffmpeg as a process. Its output goes to the log callback, its progress ("time=") to the
 * statistics callback, and its return code to the execute callback on the main thread; cancel
 * ends the running processes.
 */
public class FFmpeg {
    private static final AtomicLong lastId = new AtomicLong();
    private static final Map<Long, Process> running = new ConcurrentHashMap<>();
    private static final Map<Long, Boolean> cancelled = new ConcurrentHashMap<>();

    public static long executeAsync(final String[] arguments, final ExecuteCallback callback) {
        final long id = lastId.incrementAndGet();
        new Thread(() -> {
            int returnCode;
            try {
                List<String> command = new ArrayList<>(Arrays.asList("ffmpeg", "-nostdin"));
                command.addAll(Arrays.asList(arguments));
                Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
                running.put(id, process);
                BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
                String line;
                while ((line = reader.readLine()) != null) {
                    Config.report(id, line);
                }
                returnCode = process.waitFor();
            } catch (Exception e) {
                returnCode = 1;
            }
            running.remove(id);
            final int code = cancelled.remove(id) != null ? Config.RETURN_CODE_CANCEL : returnCode;
            new Handler(Looper.getMainLooper()).post(() -> callback.apply(id, code));
        }).start();
        return id;
    }

    public static void cancel() {
        for (Map.Entry<Long, Process> entry : running.entrySet()) {
            cancelled.put(entry.getKey(), true);
            entry.getValue().destroy();
        }
    }
}

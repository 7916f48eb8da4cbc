/*
 * Example: tag T, method load, detail reading and an IOException log "load reading: " followed by
 * the exception text, with its stack trace.
 */
package logging;

import android.util.Log;

/**
 * Writes one error line, naming the method and what it was doing, to android.util.Log.
 */
public final class ErrorLogger {
    private ErrorLogger() {
    }

    public static void logError(String tag, String method, Exception exception, String detail) {
        Log.e(tag, method + " " + detail + ": " + exception, exception);
    }
}

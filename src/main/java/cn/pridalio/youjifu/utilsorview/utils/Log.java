/*
 * Logging facade that forwards messages to the Android log. The i(String), w, e, exception and d
 * methods also append a timestamped line, tagged with the caller's file and line, to a file on
 * external storage. The static initializer opens one shared append-mode PrintWriter. print()
 * writes and flushes through it, and rotates the file once it grows too large. close() releases
 * the writer, and it stays closed until initLog() is called again. If the file cannot be opened,
 * the writer stays null and print() returns an empty string, so the Android log then receives
 * empty text.
 */
package cn.pridalio.youjifu.utilsorview.utils;

import android.os.Environment;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Log {
    /**
     * Level 1 enables i(String) and w, and level 2 enables only w; e and exception log at every
     * level, while d and i(tag, info) follow LOG_DEBUG instead.
     */
    public static int LOG_LEVEL = 1;
    public static boolean LOG_DEBUG = true;

    public static String APP_SD_PATH = Environment
            .getExternalStorageDirectory().getAbsolutePath();
    public static String APP_SD_APP_PATH = APP_SD_PATH + "/pridalio";
    public static String APP_SD_DATABASE_PATH = APP_SD_APP_PATH + "/database";
    /**
     * 1024 * 1024 * 4 = 4,194,304 bytes, the size at which print() rotates the file.
     */
    public static final int LOG_MAX_SIZE = 1024 * 1024 * 4;
    public static final String LOG_FILE_PATH = APP_SD_APP_PATH + "/log/";
    public static final String LOG_FILE_NAME = "padpos.log";
    private static PrintWriter mPrint = null;

    static {
        Log.initLog();
    }

    public static void initLog() {
        if (mPrint == null) {
            android.util.Log.i("info", "日志记录路径:" + Log.APP_SD_PATH);
            File path = new File(Log.LOG_FILE_PATH);
            // A directory is not a file, so mkdirs is also called when the folder already exists;
            // it then just returns false. If it really fails, the FileOutputStream below throws
            // and is caught.
            if (!path.isFile()) {
                path.mkdirs();
            }
            FileOutputStream stream;
            try {
                // Append mode keeps entries written before an app restart.
                stream = new FileOutputStream(new File(path, LOG_FILE_NAME),
                        true);
                mPrint = new PrintWriter(stream);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    public static void i(String info) {
        if (Log.LOG_LEVEL == 1) {
            android.util.Log.i("info", Log.print("[   info]", info));
        }
    }

    public static void i(String tag, String info) {
        if (Log.LOG_DEBUG) {
            android.util.Log.i(tag, info);
        }
    }

    public static void w(String info) {
        if (Log.LOG_LEVEL == 1 || Log.LOG_LEVEL == 2) {
            android.util.Log.w("warning", Log.print("[warning]", info));
        }
    }

    public static void e(String info) {
        android.util.Log.e("error", Log.print("[  error]", info));
    }

    /**
     * The whole stack trace is rendered into one string, so it becomes a single file entry; unlike
     * w or i, this is not filtered by LOG_LEVEL.
     */
    public static void exception(Exception e) {
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        e.printStackTrace(pw);
        android.util.Log.e("error", Log.print("[error]", sw.toString()));
    }

    /**
     * @param info 日志类型标记
     * @param s    日志内容
     * @Title: print
     * @Description: 打印信息到文件
     */
    private static String print(String info, String s) {
        if (mPrint != null) {
            // 文件大小限制
            File file = new File(Log.LOG_FILE_PATH + Log.LOG_FILE_NAME);
            // Once the file reaches LOG_MAX_SIZE it is renamed to padpos.log.bak and the writer is
            // reopened, so a fresh padpos.log starts empty; only that one backup name is ever
            // used.
            if (file.length() >= Log.LOG_MAX_SIZE) {
                File bak = new File(Log.LOG_FILE_PATH + Log.LOG_FILE_NAME
                        + ".bak");
                file.renameTo(bak);
                mPrint.close();
                mPrint = null;
                Log.initLog();
            }
            SimpleDateFormat date = new SimpleDateFormat("[yyyy-MM-dd HH:mm:ss]",
                    Locale.getDefault());
            StackTraceElement[] arrStack = Thread.currentThread()
                    .getStackTrace();
            StackTraceElement stack = Thread.currentThread().getStackTrace()[0];
            String logClassName = Log.class.getName();
            // 循环至LOG类,再取下两层FUN跟踪记录
            for (int i = 0; i < arrStack.length; i++) {
                stack = arrStack[i];
                if (stack.getClassName().equals(logClassName)) {
                    if (i + 2 >= arrStack.length) {
                        stack = Thread.currentThread().getStackTrace()[0];
                    } else {
                        stack = arrStack[i + 2];
                    }
                    break;
                }
            }
            StringBuilder logInfo = new StringBuilder();
            logInfo.append(date.format(new Date())).append(info);
            logInfo.append(String.format(Locale.getDefault(),
                    "[%25s][%04d]", stack.getFileName(), stack.getLineNumber()));
            logInfo.append(" " + s + "\n");
            mPrint.print(logInfo.toString());
            mPrint.flush();
            return logInfo.toString();

        }
        // With no open writer nothing goes to the file, and the Android log call gets this empty
        // string as its message.
        return "";
    }

    /**
     * After this call every print() returns "" until initLog() reopens the file.
     */
    public static void close() {
        if (mPrint != null) {
            mPrint.close();
            mPrint = null;
        }
    }

    /**
     * @param info
     * @Title: d
     * @Description: 写入调试信息
     */
    public static void d(String info) {
        if (Log.LOG_DEBUG) {
            android.util.Log.d("debug", Log.print("[  debug]", info));
        }
    }
}

/*
 * Stores and loads one text string as a named file in the app's private internal storage. Saving
 * runs on a new thread and returns at once with no completion signal, so a read made right after a
 * save may see the old contents or no file at all. Both methods print and swallow exceptions
 * instead of passing them to the caller.
 */
package com.welraria.zbnote.common;

import android.content.Context;
import android.util.Log;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

public class ZBPrivateFileUtil {

    //在后台线程写入内部存储私有文件
    public static void save(final Context context, final String filename, final String content) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                BufferedWriter writer = null;
                try {
                    //打开文件输出流
                    FileOutputStream out = context.getApplicationContext().openFileOutput(filename, Context.MODE_PRIVATE);
                    writer = new BufferedWriter(new OutputStreamWriter(out));
                    writer.write(content);//包装流 把字符串转换成字节数组，把字节数组写入到文件中
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // Closing the writer flushes the buffered text, so the text only reaches the
                    // file once close runs.
                    if (writer != null) {
                        try {
                            writer.close();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }).start();

    }

    //读取
    public static String read(Context context, String filename) {
        File file = context.getApplicationContext().getFileStreamPath(filename);
        // A missing file gives an empty string, the same result as an existing empty file.
        if (!file.exists()) {
            return "";
        }
        Log.e("判断文件是否存在",file.exists()+"***"+file.getAbsolutePath());
        StringBuilder buffer = new StringBuilder();
        char[] chars = new char[1024];
        FileInputStream fis = null;
        try {
            fis = context.getApplicationContext().openFileInput(filename);
            InputStreamReader reader = new InputStreamReader(fis);
            int len = 0;
            while ((len = reader.read(chars)) != -1) {
                // The stream is decoded with the platform default charset.
                buffer.append(chars, 0, len);
            }
            Log.e("FileTextUtils读取到的数据----", buffer.toString() );
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // If reading fails partway, the text read so far is returned.
        return buffer.toString();
    }
}

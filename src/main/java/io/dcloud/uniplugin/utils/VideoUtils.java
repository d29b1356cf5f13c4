/*
 * Grabs the frame at time zero from a video file on a new thread, writes it as a JPEG into a
 * smartfarm folder on external storage, and hands the saved path to CallBack. The callback is
 * called from that worker thread, after extraction, release and the save attempt, whether or not a
 * frame was saved.
 */
package io.dcloud.uniplugin.utils;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;

public class VideoUtils {

    public static void getFirstFrame(final File file, final CallBack callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = null;
                String jpgPath = "";
                // 打开文件
                MediaMetadataRetriever mmr = new MediaMetadataRetriever();
                String path = file.getAbsolutePath();
                // A missing file skips extraction and leaves bitmap null, so nothing is saved.
                if (file.exists()) {
                    try {
                        // 统一资源
                        mmr.setDataSource(path);
                        // 抽取一帧
                        bitmap = mmr.getFrameAtTime(0);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // 资源释放
                try {
                    // Released even when extraction failed, in its own try so a release error
                    // cannot stop the callback.
                    mmr.release();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                //获取后保存图片
                if (null != bitmap) {
                    boolean sdCardExist = Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED);   //判断sd卡是否存在
                    if (sdCardExist) {
                        try {
                            Calendar c = new GregorianCalendar();
                            SimpleDateFormat df = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());
                            // The name is local time to the second, so 14:05:09 gives a name
                            // ending 140509; two saves in the same second share one name and the
                            // later overwrites the earlier.
                            String name = df.format(c.getTime());
                            String sdcardPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/smartfarm/";
                            File folder = new File(sdcardPath);
                            if (!folder.exists()) {
                                // Creates the folder and any missing parents on first use.
                                folder.mkdirs();
                            }
                            File jpgFile = new File(sdcardPath, name + ".jpg");
                            try (FileOutputStream fos = new FileOutputStream(jpgFile)) {
                                // Quality 100 is the highest JPEG setting; try-with-resources
                                // closes the stream even if compress throws.
                                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                                fos.flush();
                            }
                            // Set only after the write succeeds, so a failed save leaves the path
                            // empty.
                            jpgPath = jpgFile.getAbsolutePath();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        // Without mounted storage the frame is dropped and jpgPath stays empty.
                        bitmap.recycle();
                    }
                }
                // jpgPath is empty if the file is missing, no frame was read, storage is not
                // mounted or nothing was saved.
                callback.invoke(jpgPath);
            }
        }).start();
    }

    public interface CallBack {
        void invoke(String data);
    }
}

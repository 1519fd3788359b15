/*
 * Renames a file whose name contains ".mp4" to "<current millis>.mp4" in the same directory, then
 * broadcasts a media-scanner request for the new path. createFile decides whether to rename and
 * picks a free name. renameFile performs the move and triggers the scan.
 * dealwithMediaScanIntentData sends the broadcast through the application instance.
 */
package cn.elleRo.utils;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import cn.elleRo.SampleApplicationLike;

import java.io.File;

public class FileReame {

    public static File createFile(File srcFile) {
        //时间戳重命名
        String timeStampName =String.valueOf(System.currentTimeMillis());
        String srcName = srcFile.getName();
        // The check ignores case and matches anywhere in the name, so video.MP4 and clip.mp4.part
        // both qualify. Any other file is returned unchanged without touching the disk.
        if(srcName.toLowerCase().contains(".mp4")) {
            String srcPath = srcFile.getAbsolutePath();
            if(TextUtils.isEmpty(srcPath) || TextUtils.isEmpty(srcName)) {
                return null;
            } else {
                File parent = new File(srcPath).getParentFile();
                long stamp = Long.parseLong(timeStampName);
                // Only the file name part of the path is replaced. The result ends in
                // "<current millis>.mp4", counting up while that name is already taken.
                File target = new File(parent, timeStampName + ".mp4");
                while (target.exists()) {
                    timeStampName = String.valueOf(++stamp);
                    target = new File(parent, timeStampName + ".mp4");
                }
                String newPath = target.getAbsolutePath();
                // Returns null when the rename fails, so callers must handle null as well as a
                // File.
                return renameFile(srcPath , newPath);
            }
        }
        return srcFile;
    }

    private static File renameFile(String oldPath , String newPath) {
        if(TextUtils.isEmpty(oldPath)) {
            return null;
        }
        if(TextUtils.isEmpty(newPath)) {
            return null;
        }
        File oldFile = new File(oldPath);
        File newFile = new File(newPath);
        // renameTo reports failure by returning false rather than throwing. The media scan is
        // requested only after a successful rename.
        if (!oldFile.renameTo(newFile)) {
            return null;
        }
        File renamedFile = new File(newPath);
        //重命名完成后，将新文件路径再次更新至媒体库中
        dealwithMediaScanIntentData(newPath);
        return renamedFile;
    }

    /**
     *
     * @param path 需要添加到媒体库的path
     */
    public static void dealwithMediaScanIntentData(String path){

        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri contentUri = Uri.fromFile(new File(path));
        intent.setData(contentUri);
        SampleApplicationLike.mInstance.sendBroadcast(intent);
    }
}

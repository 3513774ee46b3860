// Stand-in for the m3u8 library's VideoProcessManager (outside code): turns a local playlist into one
// file by joining its segments, and tells a listener how it went.
package com.jeffmony.m3u8library;

import com.jeffmony.m3u8library.listener.IVideoTransformListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;

public class VideoProcessManager {
    private static final VideoProcessManager instance = new VideoProcessManager();

    public static VideoProcessManager getInstance() {
        return instance;
    }

    public static void oOoOoOo0oOo0o0oO(IVideoTransformListener listener) {
        listener.onTransformFinished();
    }

    public void transformM3U8ToMp4(String inputPath, String outputPath, IVideoTransformListener listener) {
        File input = new File(inputPath);
        try (FileOutputStream out = new FileOutputStream(outputPath)) {
            for (String line : Files.readAllLines(input.toPath())) {
                if (!line.isEmpty() && !line.startsWith("#")) out.write(Files.readAllBytes(new File(input.getParentFile(), line).toPath()));
            }
        } catch (IOException e) {
            listener.onTransformFailed(-1);
            return;
        }
        listener.onTransformProgress(100f);
        listener.onTransformFinished();
    }
}

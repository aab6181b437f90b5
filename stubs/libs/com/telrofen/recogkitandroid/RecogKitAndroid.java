package com.telrofen.recogkitandroid;

/*
 * Stand-in for RecogKitAndroid, the face recognition kit of the native recognition kit (an NCNN engine with encrypted models), which no
 * registry serves and which cannot run here. It keeps the template sets it is asked to create, and clear() empties them (clear(name) drops one); a face template is a digest of the face image.
 */
import java.util.HashMap;
import java.util.Map;

public class RecogKitAndroid {
    private final Map<String, Integer> templateSets = new HashMap<>();

    public RecogKitAndroid(String modelPath, boolean autoTemplateUpdate) throws RecogKitInitException {
    }

    public void setNumThreads(int numThreads, int mode) {
    }

    public void createTemplateSet(String name, int maxTemplates) throws RecogKitInvalidInputException, RecogKitProcessException {
        templateSets.put(name, maxTemplates);
    }

    /** A template that stands for the face image: the SHA-256 of its pixels, Base64-encoded. */
    public String createTemplate(android.graphics.Bitmap face) {
        int[] pixels = new int[face.getWidth() * face.getHeight()];
        face.getPixels(pixels, 0, face.getWidth(), 0, 0, face.getWidth(), face.getHeight());
        java.nio.ByteBuffer buffer = java.nio.ByteBuffer.allocate(pixels.length * 4);
        buffer.asIntBuffer().put(pixels);
        try {
            byte[] digest = java.security.MessageDigest.getInstance("SHA-256").digest(buffer.array());
            return java.util.Base64.getEncoder().encodeToString(digest);
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public void clear() {
        templateSets.clear();
    }

    public void clear(String name) throws RecogKitProcessException {
        templateSets.remove(name);
    }
}

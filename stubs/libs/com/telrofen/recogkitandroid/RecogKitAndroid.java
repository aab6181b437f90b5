package com.telrofen.recogkitandroid;

/*
 * Stand-in for RecogKitAndroid, the face recognition kit of the native recognition kit (an NCNN engine with encrypted models), which no
 * registry serves and which cannot run here. It keeps the template sets it is asked to create, and clear() empties them.
 */
import java.util.HashMap;
import java.util.Map;

public class RecogKitAndroid {
    private final Map<String, Integer> templateSets = new HashMap<>();

    public RecogKitAndroid(String modelPath, boolean autoTemplateUpdate) {
    }

    public void setNumThreads(int numThreads, int mode) {
    }

    public void createTemplateSet(String name, int maxTemplates) {
        templateSets.put(name, maxTemplates);
    }

    public void clear() {
        templateSets.clear();
    }
}

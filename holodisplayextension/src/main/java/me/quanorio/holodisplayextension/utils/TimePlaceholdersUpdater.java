/*
 * Acts as a HolographicDisplays placeholder replacer that returns one frame per update call,
 * advancing through the list and wrapping to the first frame after the last.
 */
package me.quanorio.holodisplayextension.utils;

import com.gmail.filoghost.holographicdisplays.api.placeholder.PlaceholderReplacer;

import java.util.List;

public class TimePlaceholdersUpdater implements PlaceholderReplacer {
    private int indexCurrent = 0;
    private List<String> frames;

    public TimePlaceholdersUpdater(List<String> frames) {
        this.frames = frames;
    }

    public String update() {
        // An empty list makes get(0) throw, and a single frame repeats forever.
        String currentFrame = frames.get(indexCurrent);
        if(indexCurrent == (frames.size() - 1)) {
            indexCurrent = 0;
        } else {
            indexCurrent++;
        }
        return currentFrame;
    }
}

/* Stand-in for ASkyBlock's ASkyBlockAPI (not served): island levels that the console sets, and their top ten. */
package com.wasteofplastic.askyblock;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Collectors;

public class ASkyBlockAPI {
    private static ASkyBlockAPI instance;
    private final Map<UUID, Long> levels = new HashMap<>();

    /** The stand-in server makes one when it enables ASkyBlock. */
    public ASkyBlockAPI() {
        instance = this;
    }

    public static ASkyBlockAPI getInstance() {
        return instance;
    }

    public void setIslandLevel(UUID playerUUID, long level) {
        levels.put(playerUUID, level);
    }

    public long getLongIslandLevel(UUID playerUUID) {
        return levels.getOrDefault(playerUUID, 0L);
    }

    /** The ten highest levels, in no particular order. */
    public Map<UUID, Long> getLongTopTen() {
        return levels.entrySet().stream().sorted(Map.Entry.<UUID, Long>comparingByValue().reversed()).limit(10)
                .collect(Collectors.toMap(Map.Entry::getKey, Map.Entry::getValue));
    }
}

/*
 * Keeps an island-level ranking for ASkyBlock placeholders: setupSkyTop schedules an async timer
 * that reads ASkyBlock's top ten, sorts it by level from high to low and stores each player UUID
 * by rank in a shared map. The two lookup methods read that map by rank and turn the UUID into a
 * player name or a formatted island level, falling back to a fixed string when the rank is empty
 * or a step fails.
 */
package me.quanorio.holodisplayextension.checks;

import com.wasteofplastic.askyblock.ASkyBlockAPI;

import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;

import me.quanorio.holodisplayextension.HoloDisplaysExtension;
import me.quanorio.holodisplayextension.utils.BalanceFormater;

import org.bukkit.Bukkit;
import org.bukkit.scheduler.BukkitRunnable;

public class ASkyBlockCheck {

    private HoloDisplaysExtension holoDisplaysExtension;
    private BalanceFormater balanceFormater;
    /**
     * Key 0 is the highest island level, key 1 the next, and so on. The timer writes it off the
     * main thread while placeholders read it.
     */
    private Map<Integer, UUID> top10formated = new ConcurrentHashMap<>();

    public ASkyBlockCheck(HoloDisplaysExtension holoDisplaysExtension, BalanceFormater balanceFormater) {
        this.holoDisplaysExtension = holoDisplaysExtension;
        this.balanceFormater = balanceFormater;
    }

    public void setupSkyTop() {
        // delay is the repeat period in ticks; the first run waits 120 ticks, about six seconds at
        // 20 ticks per second.
        long delay = holoDisplaysExtension.getConfig().getLong("delay");
        new BukkitRunnable() {
            @Override
            public void run() {
                Map<UUID, Long> top10unsorted = ASkyBlockAPI.getInstance().getLongTopTen();
                // Reverse value order in a LinkedHashMap keeps the highest level first; for levels
                // A 50, B 80, C 20 the order is B, A, C, stored as ranks 0, 1, 2.
                Map<UUID, Long> top10unformated = top10unsorted.entrySet().stream()
                        .sorted(Map.Entry.<UUID, Long>comparingByValue(Comparator.reverseOrder()))
                        .collect(Collectors.toMap(Map.Entry::getKey, Map.Entry::getValue,
                                (e1, e2) -> e1, LinkedHashMap::new));
                //convert to regular map
                int index = 0;
                for(UUID uuid : top10unformated.keySet()) {
                    top10formated.put(index, uuid);
                    index += 1;
                }
                // Ranks past a shorter top ten are dropped, so they show no old names.
                top10formated.keySet().removeIf(rank -> rank >= top10unformated.size());
            }
        }.runTaskTimerAsynchronously(holoDisplaysExtension, 120, delay);
    }

    public String askyblocktoppget(int index) {
        String askytopuser = "null";
        try {
            // An empty rank makes get return null and toString throw, so the catch returns a
            // single space.
            UUID player = UUID.fromString(top10formated.get(index).toString());
            askytopuser = Bukkit.getOfflinePlayer(player).getName();
        } catch(Exception error) {
            askytopuser = " ";
        }
        return askytopuser;
    }

    public String askyblockgettoplvl(int index) {
        String askyblocktoplevel = "null";
        try {
            UUID player = UUID.fromString(top10formated.get(index).toString());
            // Any failure in the lookup or the formatting gives the text "null".
            Long unformatedlevel = ASkyBlockAPI.getInstance().getLongIslandLevel(player);
            askyblocktoplevel = balanceFormater.formatDecimalsLong(unformatedlevel);
        } catch(Exception error) {
            askyblocktoplevel = "null";
        }
        return askyblocktoplevel;
    }
}

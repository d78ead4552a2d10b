/*
 * Keeps a cache of TokenManager token balances keyed by player UUID, ranks it, and serves a
 * player's name or balance by rank position. registerAllTokens fills the cache once after a delay,
 * and onlineTokenUpdater keeps refreshing it on a timer; both write only the shared playerstokens
 * map. Each lookup through tokenget or tokenuserbalance re-ranks the cache via getTokensusers and
 * setuptokenstop, then reads the requested position, returning " " when anything in that chain
 * throws.
 */
package me.quanorio.holodisplayextension.checks;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.OptionalLong;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;

import me.quanorio.holodisplayextension.HoloDisplaysExtension;
import me.quanorio.holodisplayextension.utils.BalanceFormater;
import me.realized.tokenmanager.TokenManagerPlugin;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

public class TokenManagerChecks {
    private HoloDisplaysExtension holoDisplaysExtension;
    private BalanceFormater balanceFormater;
    /**
     * A concurrent map because the asynchronous tasks write to it while the ranking methods stream
     * over it.
     */
    private Map<UUID, Long> playerstokens = new ConcurrentHashMap<>();
    /**
     * Maps rank position, starting at 0 for the highest balance, to a UUID; entries are
     * overwritten by position on each setuptokenstop call.
     */
    private Map<Integer, UUID> orderedTokenPlayers = new HashMap<>();

    public TokenManagerChecks(HoloDisplaysExtension holoDisplaysExtension, BalanceFormater balanceFormater){
        this.holoDisplaysExtension = holoDisplaysExtension;
        this.balanceFormater = balanceFormater;
    }

    public void registerAllTokens(){
        new BukkitRunnable(){
            @Override
            public void run(){
                for(OfflinePlayer offlinePlayer: Bukkit.getOfflinePlayers()){
                    // Bukkit.getPlayer returns null for anyone not online; TokenManager cannot look
                    // those up, so they are skipped and the scan goes on.
                    Player player = Bukkit.getPlayer(offlinePlayer.getUniqueId());
                    if(player == null) {
                        continue;
                    }
                    OptionalLong playerbalance = TokenManagerPlugin.getInstance().getTokens(player);
                    UUID playersuuid = offlinePlayer.getUniqueId();
                    long playersbalance = playerbalance.getAsLong();
                    playerstokens.put(playersuuid, playersbalance);
                }
            }
        }.runTaskLaterAsynchronously(holoDisplaysExtension, 100);
    }

    public void onlineTokenUpdater(){
        // Period between refreshes, in ticks, read once when the timer is started; the first
        // refresh runs with no initial delay.
        long delay = holoDisplaysExtension.getConfig().getLong("delay");
        new BukkitRunnable(){
            @Override
            public void run(){
                for(Player player: Bukkit.getOnlinePlayers()){
                    OptionalLong playerbalance = TokenManagerPlugin.getInstance().getTokens(player);
                    UUID playersuuid = player.getUniqueId();
                    long playersbalance = playerbalance.getAsLong();
                    playerstokens.put(playersuuid, playersbalance);
                }
            }
        }.runTaskTimerAsynchronously(holoDisplaysExtension, 0, delay);
    }

    public LinkedHashMap getTokensusers(){
        int size = holoDisplaysExtension.getConfig().getInt("tokenmanagersize");
        // Sorts by balance, highest first, and keeps at most "tokenmanagersize" entries; with
        // balances A=50, B=200, C=120 and a size of 2 the result is B then C. The LinkedHashMap
        // preserves that order, and the merge function is never used because the source keys are
        // already unique.
        LinkedHashMap<UUID, Long> top10balances = playerstokens.entrySet()
                .stream()
                .sorted(Map.Entry.<UUID, Long>comparingByValue().reversed())
                .limit(size)
                .collect(Collectors.toMap(
                        Map.Entry::getKey,
                        Map.Entry::getValue,
                        (e1, e2) -> e1,
                        LinkedHashMap::new
                ));
        return top10balances;
    }

    public Map setuptokenstop(){
        Map<UUID, Long> users = getTokensusers();
        int index = 0;
        // Positions follow the ranked iteration order, so position 0 holds the richest cached
        // player.
        for(UUID uuid: users.keySet()){
            orderedTokenPlayers.put(index, uuid);
            index = index +1;
        }
        return orderedTokenPlayers;
    }

    public String tokenget(int index){
        String tokenuser = "null";
        try {
            // A position beyond the ranked size gives null here, and the resulting exception is
            // caught below, so out-of-range slots show " ".
            UUID player = UUID.fromString(setuptokenstop().get(index).toString());
            // The name comes from Bukkit's offline-player lookup, so players who are not online
            // still get a name.
            tokenuser = Bukkit.getOfflinePlayer(player).getName();
        } catch (Exception error){
            tokenuser = " ";
        }
        return tokenuser;
    }

    public String tokenuserbalance(int index){
        String tokenuserbalance = " ";
        int format = holoDisplaysExtension.getConfig().getInt("format");
        try {
            // The balance is read live from TokenManager for an online player; an offline one
            // shows the cached balance used for ranking.
            UUID playerraw = UUID.fromString(setuptokenstop().get(index).toString());
            OfflinePlayer offlinePlayer = Bukkit.getOfflinePlayer(playerraw);
            Player onlinePlayer = offlinePlayer.getPlayer();
            long balance = onlinePlayer == null ? playerstokens.get(playerraw) : TokenManagerPlugin.getInstance().getTokens(onlinePlayer).getAsLong();
            tokenuserbalance = ""+balance;
        } catch (Exception error){
            tokenuserbalance = " ";
        }
        return tokenuserbalance;
    }
}

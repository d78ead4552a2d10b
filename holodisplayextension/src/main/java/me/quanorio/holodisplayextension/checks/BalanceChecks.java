package me.quanorio.holodisplayextension.checks;

import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Supplier;
import java.util.stream.Collectors;

import me.quanorio.holodisplayextension.HoloDisplaysExtension;
import me.quanorio.holodisplayextension.utils.BalanceFormater;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.scheduler.BukkitTask;

/**
 * Keeps the Vault balances of the players on timers and ranks them for the baltop placeholders.
 */
public class BalanceChecks {
    private HoloDisplaysExtension holoDisplaysExtension;
    private BalanceFormater balanceFormater;
    // Written by the async timers and read by the placeholders.
    private Map<UUID, Double> playerbalances = new ConcurrentHashMap<>();
    private BukkitTask onlineBalanceUpdater;
    private BukkitTask offlineBalanceUpdater;

    public BalanceChecks(HoloDisplaysExtension holoDisplaysExtension, BalanceFormater balanceFormater){
        this.holoDisplaysExtension = holoDisplaysExtension;
        this.balanceFormater = balanceFormater;
    }

    /**
     * Refreshes online players every "delay" ticks and every player the server knows every "offline-delay" ticks,
     * both starting at once. False, and nothing started, when there is no Economy.
     */
    public boolean startBaltop(){
        Economy economy = holoDisplaysExtension.getEconomy();
        if(economy == null){
            return false;
        }
        onlineBalanceUpdater = balanceUpdater(economy, () -> Bukkit.getOnlinePlayers().toArray(new OfflinePlayer[0]), "delay");
        offlineBalanceUpdater = balanceUpdater(economy, Bukkit::getOfflinePlayers, "offline-delay");
        return true;
    }

    private BukkitTask balanceUpdater(Economy economy, Supplier<OfflinePlayer[]> players, String delayKey){
        long delay = holoDisplaysExtension.getConfig().getLong(delayKey);
        return new BukkitRunnable(){
            @Override
            public void run(){
                for(OfflinePlayer player : players.get()){
                    playerbalances.put(player.getUniqueId(), economy.getBalance(player));
                }
            }
        }.runTaskTimerAsynchronously(holoDisplaysExtension, 0, delay);
    }

    public void stopBaltop(){
        onlineBalanceUpdater.cancel();
        offlineBalanceUpdater.cancel();
    }

    /**
     * Highest balance first, cut to the configured "baltopsize".
     */
    private List<UUID> getBaltop(){
        int size = holoDisplaysExtension.getConfig().getInt("baltopsize");
        return playerbalances.entrySet().stream()
                .sorted(Map.Entry.<UUID, Double>comparingByValue().reversed())
                .limit(size)
                .map(Map.Entry::getKey)
                .collect(Collectors.toList());
    }

    /**
     * The name at a 0-based rank, or " " when that rank has nobody.
     */
    public String baltopget(int index){
        List<UUID> baltop = getBaltop();
        return index < baltop.size() ? Bukkit.getOfflinePlayer(baltop.get(index)).getName() : " ";
    }

    /**
     * The formatted balance at a 0-based rank, or " " when that rank has nobody.
     */
    public String baltopuserbalance(int index){
        List<UUID> baltop = getBaltop();
        return index < baltop.size() ? balanceFormater.formatDecimals(playerbalances.get(baltop.get(index))) : " ";
    }

    public String baltopuser1(){ return baltopget(0); }
    public String baltopuser2(){ return baltopget(1); }
    public String baltopuser3(){ return baltopget(2); }
    public String baltopuser4(){ return baltopget(3); }
    public String baltopuser5(){ return baltopget(4); }
    public String baltopuser6(){ return baltopget(5); }
    public String baltopuser7(){ return baltopget(6); }
    public String baltopuser8(){ return baltopget(7); }
    public String baltopuser9(){ return baltopget(8); }
    public String baltopuser10(){ return baltopget(9); }

    public String baltopuser1balance(){ return baltopuserbalance(0); }
    public String baltopuser2balance(){ return baltopuserbalance(1); }
    public String baltopuser3balance(){ return baltopuserbalance(2); }
    public String baltopuser4balance(){ return baltopuserbalance(3); }
    public String baltopuser5balance(){ return baltopuserbalance(4); }
    public String baltopuser6balance(){ return baltopuserbalance(5); }
    public String baltopuser7balance(){ return baltopuserbalance(6); }
    public String baltopuser8balance(){ return baltopuserbalance(7); }
    public String baltopuser9balance(){ return baltopuserbalance(8); }
    public String baltopuser10balance(){ return baltopuserbalance(9); }
}

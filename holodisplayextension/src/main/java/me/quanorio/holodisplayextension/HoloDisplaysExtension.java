/*
 * Bootstraps the plugin: onEnable prints a console banner, writes and checks the config, builds
 * the menus, listener and commands, then stops early if HolographicDisplays or a Vault economy is
 * missing. After those checks it wires the optional parts in a fixed order: PlaceholderAPI custom
 * placeholders, the ProtocolLib hook, the balance timer, the ASkyBlock timer, and last
 * RegisterPlaceholders, which takes the balance, ASkyBlock and Papi helpers already built (papi
 * may be null). onDisable and reload tear the same pieces down, and reload sets them up again,
 * with the fields below holding the state between those calls.
 */
package me.quanorio.holodisplayextension;

import com.gmail.filoghost.holographicdisplays.api.HologramsAPI;

import me.quanorio.holodisplayextension.checks.ASkyBlockCheck;
import me.quanorio.holodisplayextension.checks.BalanceChecks;
import me.quanorio.holodisplayextension.checks.Papi;
import me.quanorio.holodisplayextension.commands.FixCommand;
import me.quanorio.holodisplayextension.commands.MainCommand;
import me.quanorio.holodisplayextension.events.OnClickEvent;
import me.quanorio.holodisplayextension.inventoryHandler.BalanceMenu;
import me.quanorio.holodisplayextension.inventoryHandler.EditMenu;
import me.quanorio.holodisplayextension.utils.BalanceFormater;
import me.quanorio.holodisplayextension.utils.ConfigSetup;
import me.quanorio.holodisplayextension.utils.Metrics;
import me.quanorio.holodisplayextension.utils.RegisterPlaceholders;
import me.quanorio.holodisplayextension.utils.TextFormater;
import me.quanorio.holodisplayextension.utils.ProtocolHook;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.Bukkit;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

public class HoloDisplaysExtension extends JavaPlugin {

    private ConfigSetup configSetup;
    private TextFormater textFormater;
    private BalanceChecks balanceChecks;
    private RegisterPlaceholders registerPlaceholders;
    private BalanceFormater balanceFormater;
    private ASkyBlockCheck aSkyBlockCheck;
    private Papi papi;
    private EditMenu editMenu;
    private BalanceMenu balanceMenu;

    /**
     * Static, so the provider found by setupEconomy is shared by every instance; it stays null
     * until setupEconomy finds a registered Economy service.
     */
    private static Economy econ = null;

    @Override
    public void onEnable() {
        ConsoleCommandSender console = Bukkit.getConsoleSender();
        // The formatters come first because the banner below uses textFormater, and so does
        // onDisable, which runs even when onEnable returned early.
        this.textFormater = new TextFormater();
        this.balanceFormater = new BalanceFormater();
        String line = "&a=================================";
        String messageline1 = "&6Made by Sample Creator";
        String messageline2 = "&7" + this.getName() + ": &6" + this.getDescription().getVersion();
        String messageline3 = "&7Running on: " + this.getServer().getVersion();
        String messageline4 = "&7Action: &aEnabling&7...";
        console.sendMessage(textFormater.formatText(line));
        console.sendMessage(textFormater.formatText(messageline1));
        console.sendMessage(textFormater.formatText(messageline2));
        console.sendMessage(textFormater.formatText(messageline3));
        console.sendMessage(textFormater.formatText(messageline4));
        // ConfigSetup must exist before setupConfig runs, since setupConfig calls
        // configSetup.setup() for a version-10 config.
        configSetup = new ConfigSetup(this);
        setupConfig();
        // EditMenu takes the balance menu, so balanceMenu is built first, and both exist before
        // the command that receives editMenu.
        balanceMenu = new BalanceMenu(textFormater, this);
        editMenu = new EditMenu(textFormater, this, balanceMenu);
        //register events
        PluginManager pm = Bukkit.getPluginManager();
        pm.registerEvents(new OnClickEvent(), this);
        // getCommand returns null for a command not declared in plugin.yml, so both fixhb and HBT
        // must be listed there.
        getCommand("fixhb").setExecutor(new FixCommand(this, textFormater, editMenu));
        getCommand("HBT").setExecutor(new MainCommand(editMenu));
        //check dependencies
        //HolographicDisplays is required to run
        //do disable ourself if HD is not found
        if(!Bukkit.getPluginManager().isPluginEnabled("HolographicDisplays")) {
            getLogger().severe("*** HolographicDisplays is not installed or not enabled. ***");
            getLogger().severe("*** This plugin will be disabled. ***");
            // Returning here skips all later setup, so the balance, ASkyBlock and placeholder
            // helpers are never created and onDisable leaves them alone.
            this.setEnabled(false);
            return;
        }
        // setupEconomy also fails when Vault is loaded but no plugin has registered an Economy
        // service, so this message covers both cases.
        if (!setupEconomy() ) {
            getLogger().severe(String.format("[%s] - Disabled due to no Vault dependency found!", getDescription().getName()));
            getServer().getPluginManager().disablePlugin(this);
            return;
        }
        //check vault too
        if(!Bukkit.getPluginManager().isPluginEnabled("Vault")) {
            getLogger().severe("*** Vault plugin is not installed. ***");
            this.setEnabled(false);
        }
        //register Placeholderapi placeholders
        if(Bukkit.getPluginManager().getPlugin("PlaceholderAPI") != null) {
            console.sendMessage("Enabling Papi placeholders.");
            papi = new Papi(this);
        } else {
            console.sendMessage(textFormater.formatText("&7Papi Placeholders will not work. &cCould not find PlaceholderAPI plugin!"));
        }
        //register protocollib api if enabled
        checkProtocolLib();
        //check balances
        balanceChecks = new BalanceChecks(this, balanceFormater);
        registerBalances();
        //check ASkyBlock placeholders if enabled
        aSkyBlockCheck = new ASkyBlockCheck(this, balanceFormater);
        if(Bukkit.getPluginManager().isPluginEnabled("ASkyBlock")) {
            setupAskyblocktop();
            this.getLogger().fine("ASkyblock is enabled. Doing further steps.");
        }
        //register placeholders
        registerPlaceholders = new RegisterPlaceholders(this, balanceChecks, aSkyBlockCheck, papi);
        registerPlaceholdersStartup();
        //Metrics
        Metrics metrics = new Metrics(this);
        // The chart value is the same "true" or "false" string useProtocolLib returns, read from
        // the lambda each time the chart is collected.
        metrics.addCustomChart(new Metrics.SimplePie("protocollib_enabled", () -> useProtocolLib()));
        console.sendMessage(textFormater.formatText(line));
    }

    @Override
    public void onDisable() {
        ConsoleCommandSender console = Bukkit.getConsoleSender();
        String line = "&a=================================";
        String message1 = "&6Made by Sample Creator";
        String message2 = "&7" + this.getName() + ": &6" + this.getDescription().getVersion();
        String message3 = "&7Action: &cDisabling&7...";
        // Config is saved and the balance task and placeholders are torn down before the closing
        // banner, when onEnable got as far as creating them.
        this.saveConfig();
        if(balanceChecks != null) {
            stopBalanaces();
        }
        if(registerPlaceholders != null) {
            unregisterPlaceholders();
        }
        // textFormater is set by onEnable's first lines, so this banner prints even after an early
        // disable.
        console.sendMessage(textFormater.formatText(line));
        console.sendMessage(textFormater.formatText(message1));
        console.sendMessage(textFormater.formatText(message2));
        console.sendMessage(textFormater.formatText(message3));
        console.sendMessage(textFormater.formatText(line));
    }

    public void setupConfig() {
        ConsoleCommandSender console = Bukkit.getConsoleSender();
        // saveDefaultConfig writes the bundled config.yml only when no file exists, leaving an
        // existing file untouched.
        saveDefaultConfig();
        // Read only once the file exists; read before, the config stays empty and saveConfig
        // would empty the file. A missing key reads as the bundled config.yml's 11.
        long version = getConfig().getLong("config-version");
        // Only a version-10 config goes through ConfigSetup.setup(); 9 and below get only the
        // warning below, and any other value, such as 11, gets neither.
        if(version == 10) {
            configSetup.setup();
        }
        console.sendMessage(textFormater.formatText("Config Version: &6" + version));
        if(version <= 9) {
            getLogger().warning(textFormater.formatText("&4WARNING: Please remove old config.yml!"));
        }
    }

    public void checkProtocolLib() {
        if(getConfig().getBoolean("use-protocolLib")) {
            // The hook is installed only when the config flag is on and both ProtocolLib and
            // PlaceholderAPI are loaded, the same test useProtocolLib makes.
            if(Bukkit.getPluginManager().getPlugin("ProtocolLib") != null && Bukkit.getPluginManager().getPlugin("PlaceholderAPI") != null) {
                Bukkit.getConsoleSender().sendMessage(textFormater.formatText("Enabled ProtocolLib"));
                ProtocolHook.hook(this);
            }
        }
    }

    //vault
    private boolean setupEconomy() {
        // Returns true only when Vault is loaded and a provider for Economy is registered; in
        // every other case econ is left as it was.
        if (getServer().getPluginManager().getPlugin("Vault") == null) {
            return false;
        }
        RegisteredServiceProvider<Economy> rsp = getServer().getServicesManager().getRegistration(Economy.class);
        if (rsp == null) {
            return false;
        }
        econ = rsp.getProvider();
        return econ != null;
    }

    /**
     * Gives null when setupEconomy failed or has not run yet.
     */
    public Economy getEconomy() {
        return econ;
    }

    /*
    BalanceChecks
     */
    public void registerBalances() {
        // startBaltop reports whether the balance timer could start; the result only picks the
        // console message.
        boolean regBalances = balanceChecks.startBaltop();
        if(regBalances) {
            Bukkit.getConsoleSender().sendMessage("Enabled balance placeholders");
        } else {
            Bukkit.getConsoleSender().sendMessage("Couldn't enable balance placeholders");
        }
    }
    public void stopBalanaces() {
        // balanceChecks must already exist; onDisable checks it for null before calling this.
        balanceChecks.stopBaltop();
    }

    /*
    aSkyblockcheck methods
     */
    public void setupAskyblocktop() {
        // Starts the ASkyBlock ranking timer; the message prints right after scheduling, before
        // the first run 120 ticks later.
        aSkyBlockCheck.setupSkyTop();
        Bukkit.getConsoleSender().sendMessage("Loading ASkyBlock data.");
    }

    /*
    Register Placeholders
     */
    public void registerPlaceholdersStartup() {
        //register user placeholders
        registerPlaceholders.registeruserPlaceholders();
        //register balances placeholders
        registerPlaceholders.registerbalancesPlaceholders();
        //register askyblock placeholders
        if(Bukkit.getPluginManager().isPluginEnabled("ASkyBlock")) {
            Bukkit.getConsoleSender().sendMessage("Registering ASkyBlock Placeholders");
            // Both ASkyBlock placeholder sets read aSkyBlockCheck's rank map, which is filled only
            // after the timer's first run.
            registerPlaceholders.registeraskyblockplaceholders();
            registerPlaceholders.registeraskyblocklevelplaceholders();
        }
        //register papi placeholders
        if(Bukkit.getPluginManager().isPluginEnabled("PlaceholderAPI")) {
            registerPlaceholders.registerPapiPlaceholders();
        }

        // ProtocolLib placeholders are added only when ProtocolLib is enabled and useProtocolLib
        // returns "true"; passing false skips the hd reload command.
        if(Bukkit.getPluginManager().isPluginEnabled("ProtocolLib") && useProtocolLib().equalsIgnoreCase("true")) {
            registerProtocolLibPlaceholders(false);
        }
    }

    public void unregisterPlaceholders() {
        registerPlaceholders.unregisterPlaceholders();
    }

    public String useProtocolLib() {
        // Returns "true" only when the flag is on and both ProtocolLib and PlaceholderAPI are
        // loaded; every other case gives "false". The string form is what the metrics chart
        // records.
        if(getConfig().getBoolean("use-protocolLib")) {
            if(Bukkit.getPluginManager().getPlugin("ProtocolLib") != null && Bukkit.getPluginManager().getPlugin("PlaceholderAPI") != null) {
                //protocol lib enabled
                return "true";
            } else {
                //ProtocolLib or PlaceholderAPI missing
                return "false";
            }
        } else {
            return "false";
        }
    }

    public void registerProtocolLibPlaceholders(boolean reloadHD) {
        registerPlaceholders.registerFastPlaceholder();
        // With reloadHD true, the console runs "hd reload" once the fast placeholder is added.
        if(reloadHD) {
            Bukkit.getServer().dispatchCommand(Bukkit.getConsoleSender(), "hd reload");
        }
    }

    public void unRegisterProtocolLib() {
        // Unhooks and removes the three speed placeholders only when ProtocolLib is loaded;
        // otherwise it does nothing.
        if(Bukkit.getPluginManager().getPlugin("ProtocolLib") != null) {
            //protocol lib installed
            //unregister hook
            ProtocolHook.unHook(this);
            //unregister placeholders
            HologramsAPI.unregisterPlaceholder(this, "{slow}");
            HologramsAPI.unregisterPlaceholder(this, "{medium}");
            HologramsAPI.unregisterPlaceholder(this, "{fast}");
        }
    }

    public void reload() {
        // Placeholders, the hook and the balance timer are removed before reloadConfig, so the
        // registration that follows reads the fresh config, including a changed use-protocolLib
        // flag.
        unRegisterProtocolLib();
        unregisterPlaceholders();
        stopBalanaces();
        reloadConfig();
        registerBalances();
        if(useProtocolLib().equalsIgnoreCase("true")) {
            checkProtocolLib();
            registerProtocolLibPlaceholders(false);
        }
        registerPlaceholdersStartup();
        // hd reload runs last, after every placeholder has been registered again.
        Bukkit.getServer().dispatchCommand(Bukkit.getConsoleSender(), "hd reload");
        Bukkit.getConsoleSender().sendMessage(textFormater.formatText("&aSuccessfully reloaded!"));
    }
}

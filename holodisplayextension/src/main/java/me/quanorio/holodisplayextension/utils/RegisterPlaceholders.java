/*
 * Turns data from three sources into HolographicDisplays placeholders: ranked balances, ASkyBlock
 * ranks and levels, PlaceholderAPI tokens, and three blank tick tokens. The constructor only
 * stores the plugin and the sources. Each register method then reads "placeholderdelay" from the
 * plugin config and hands HologramsAPI a token and a replacer. The replacers call back into the
 * sources on every refresh, so the holograms show live values rather than values captured at
 * registration. unregisterPlaceholders undoes everything registered under the same plugin
 * instance.
 */
package me.quanorio.holodisplayextension.utils;

import com.gmail.filoghost.holographicdisplays.api.HologramsAPI;
import com.gmail.filoghost.holographicdisplays.api.placeholder.PlaceholderReplacer;

import java.util.Arrays;
import java.util.List;
import java.util.function.IntFunction;

import me.clip.placeholderapi.PlaceholderAPI;
import me.quanorio.holodisplayextension.checks.ASkyBlockCheck;
import me.quanorio.holodisplayextension.checks.BalanceChecks;
import me.quanorio.holodisplayextension.checks.Papi;
import me.quanorio.holodisplayextension.HoloDisplaysExtension;

import org.bukkit.ChatColor;

/**
 * Binds the {baltopN-user} and {baltopN-userbalance} hologram placeholders for ranks 1 to 10 to
 * the matching BalanceChecks getters. Tokens must match hologram text exactly, braces included. It also registers
 * the ASkyBlock, PlaceholderAPI and ProtocolLib placeholders.
 */
public class RegisterPlaceholders {
    private HoloDisplaysExtension holoDisplaysExtension;
    /**
     * Read on every refresh, not at registration, so its values must stay current on its own.
     */
    private BalanceChecks balanceChecks;
    private ASkyBlockCheck aSkyBlockCheck;
    private Papi papi;

    /**
     * Stores references only. The plugin config must be loaded before any register method runs,
     * because each of those methods reads the delay.
     */
    public RegisterPlaceholders(HoloDisplaysExtension holoDisplaysExtension, BalanceChecks balanceChecks, ASkyBlockCheck aSkyBlockCheck, Papi papi) {
        this.holoDisplaysExtension = holoDisplaysExtension;
        this.balanceChecks = balanceChecks;
        this.aSkyBlockCheck = aSkyBlockCheck;
        this.papi = papi;
    }


    /**
     * Registers ten tokens. Each anonymous replacer reaches balanceChecks through the enclosing
     * instance and calls the getter for its own rank, so {baltop4-user} always shows
     * baltopuser4().
     */
    public void registeruserPlaceholders() {
        // getLong truncates fractional values, so 2.5 becomes 2 seconds. If neither the file nor
        // its defaults set the key, getLong gives 0.
        long delay = holoDisplaysExtension.getConfig().getLong("placeholderdelay");

        HologramsAPI.registerPlaceholder(holoDisplaysExtension, "{baltop1-user}",  delay , new PlaceholderReplacer() {
            @Override
            public String update() {
                return balanceChecks.baltopuser1();
            }
        });
        HologramsAPI.registerPlaceholder(holoDisplaysExtension, "{baltop2-user}",  delay , new PlaceholderReplacer() {
            @Override
            public String update() {
                return balanceChecks.baltopuser2();
            }
        });
        HologramsAPI.registerPlaceholder(holoDisplaysExtension, "{baltop3-user}",  delay , new PlaceholderReplacer() {
            @Override
            public String update() {
                return balanceChecks.baltopuser3();
            }
        });

        HologramsAPI.registerPlaceholder(holoDisplaysExtension, "{baltop4-user}",  delay , new PlaceholderReplacer() {
            @Override
            public String update() {
                return balanceChecks.baltopuser4();
            }
        });

        HologramsAPI.registerPlaceholder(holoDisplaysExtension, "{baltop5-user}",  delay , new PlaceholderReplacer() {
            @Override
            public String update() {
                return balanceChecks.baltopuser5();
            }
        });
        HologramsAPI.registerPlaceholder(holoDisplaysExtension, "{baltop6-user}",  delay , new PlaceholderReplacer() {
            @Override
            public String update() {
                return balanceChecks.baltopuser6();
            }
        });
        HologramsAPI.registerPlaceholder(holoDisplaysExtension, "{baltop7-user}",  delay , new PlaceholderReplacer() {
            @Override
            public String update() {
                return balanceChecks.baltopuser7();
            }
        });
        HologramsAPI.registerPlaceholder(holoDisplaysExtension, "{baltop8-user}",  delay , new PlaceholderReplacer() {
            @Override
            public String update() {
                return balanceChecks.baltopuser8();
            }
        });
        HologramsAPI.registerPlaceholder(holoDisplaysExtension, "{baltop9-user}",  delay , new PlaceholderReplacer() {
            @Override
            public String update() {
                return balanceChecks.baltopuser9();
            }
        });
        HologramsAPI.registerPlaceholder(holoDisplaysExtension, "{baltop10-user}",  delay , new PlaceholderReplacer() {
            @Override
            public String update() {
                return balanceChecks.baltopuser10();
            }
        });
    }








    /**
     * Reads the delay again on its own. If the config is reloaded between this call and
     * registeruserPlaceholders, the two token families can refresh at different rates.
     */
    public void registerbalancesPlaceholders() {
        long delay = holoDisplaysExtension.getConfig().getLong("placeholderdelay");

        HologramsAPI.registerPlaceholder(holoDisplaysExtension, "{baltop1-userbalance}",  delay , new PlaceholderReplacer() {
            @Override
            public String update() {
                return balanceChecks.baltopuser1balance();
            }
        });
        HologramsAPI.registerPlaceholder(holoDisplaysExtension, "{baltop2-userbalance}",  delay , new PlaceholderReplacer() {
            @Override
            public String update() {
                return balanceChecks.baltopuser2balance();
            }
        });
        HologramsAPI.registerPlaceholder(holoDisplaysExtension, "{baltop3-userbalance}",  delay , new PlaceholderReplacer() {
            @Override
            public String update() {
                return balanceChecks.baltopuser3balance();
            }
        });
        HologramsAPI.registerPlaceholder(holoDisplaysExtension, "{baltop4-userbalance}",  delay , new PlaceholderReplacer() {
            @Override
            public String update() {
                return balanceChecks.baltopuser4balance();
            }
        });
        HologramsAPI.registerPlaceholder(holoDisplaysExtension, "{baltop5-userbalance}",  delay , new PlaceholderReplacer() {
            @Override
            public String update() {
                return balanceChecks.baltopuser5balance();
            }
        });
        HologramsAPI.registerPlaceholder(holoDisplaysExtension, "{baltop6-userbalance}",  delay , new PlaceholderReplacer() {
            @Override
            public String update() {
                return balanceChecks.baltopuser6balance();
            }
        });
        HologramsAPI.registerPlaceholder(holoDisplaysExtension, "{baltop7-userbalance}",  delay , new PlaceholderReplacer() {
            @Override
            public String update() {
                return balanceChecks.baltopuser7balance();
            }
        });
        HologramsAPI.registerPlaceholder(holoDisplaysExtension, "{baltop8-userbalance}",  delay , new PlaceholderReplacer() {
            @Override
            public String update() {
                return balanceChecks.baltopuser8balance();
            }
        });
        HologramsAPI.registerPlaceholder(holoDisplaysExtension, "{baltop9-userbalance}",  delay , new PlaceholderReplacer() {
            @Override
            public String update() {
                return balanceChecks.baltopuser9balance();
            }
        });
        HologramsAPI.registerPlaceholder(holoDisplaysExtension, "{baltop10-userbalance}",  delay , new PlaceholderReplacer() {
            @Override
            public String update() {
                return balanceChecks.baltopuser10balance();
            }
        });
    }

    /**
     * Rank N shows ASkyBlockCheck's index N-1.
     */
    public void registeraskyblockplaceholders() {
        // The method reference binds the current aSkyBlockCheck now. For example,
        // {askyblock1-user} calls askyblocktoppget(0).
        registerAskyblockRanks("-user", aSkyBlockCheck::askyblocktoppget);
    }

    public void registeraskyblocklevelplaceholders() {
        // Same ranks with the level getter, so {askyblock3-level} calls askyblockgettoplvl(2).
        registerAskyblockRanks("-level", aSkyBlockCheck::askyblockgettoplvl);
    }

    /**
     * Shared loop for both ASkyBlock families: it builds the token from the rank and the suffix,
     * and reads the value by zero-based index.
     */
    private void registerAskyblockRanks(String suffix, IntFunction<String> valueAtIndex) {
        long delay = holoDisplaysExtension.getConfig().getLong("placeholderdelay");
        for(int rank = 1; rank <= 10; rank++) {
            // An effectively final per-iteration copy is needed because the anonymous class cannot
            // capture the changing loop variable. For rank 10, the token is "{askyblock10-user}"
            // and the index is 9.
            int index = rank - 1;
            HologramsAPI.registerPlaceholder(holoDisplaysExtension, "{askyblock" + rank + suffix + "}",  delay , new PlaceholderReplacer() {
                @Override
                public String update() {
                    return valueAtIndex.apply(index);
                }
            });
        }
    }

    /**
     * Each custom placeholder, as written, shows PlaceholderAPI's value of it with no player.
     */
    public void registerPapiPlaceholders() {
        long delay = holoDisplaysExtension.getConfig().getLong("placeholderdelay");
        // The string form of each entry is used both as the hologram token and as the
        // PlaceholderAPI input. Each entry therefore has to be written exactly as it appears in
        // hologram text, in PlaceholderAPI syntax.
        for(Object placeholder : papi.getPlaceholders()) {
            // A fresh final local on each pass gives every replacer its own text to resolve.
            String text = placeholder.toString();
            HologramsAPI.registerPlaceholder(holoDisplaysExtension, text,  delay , new PlaceholderReplacer() {
                @Override
                public String update() {
                    // The replacer has no viewer, so no player is passed. Every viewer sees the
                    // same resolved value.
                    return PlaceholderAPI.setPlaceholders(null, text);
                }
            });
        }
    }

    /**
     * The frames show nothing but change the line, so HolographicDisplays sends it again and PacketEditor fills it
     * in for each viewer: every 10 seconds, every second and every tenth of a second.
     */
    public void registerFastPlaceholder() {
        // The two frames differ ("§r" against "§r§r", 2 and 4 characters). Going from one to the
        // other changes the line's text, yet both render as nothing.
        List<String> frames = Arrays.asList(ChatColor.RESET.toString(), ChatColor.RESET.toString() + ChatColor.RESET);
        // These rates are fixed in seconds and ignore placeholderdelay. Each token gets its own
        // updater instance, but all three share the same frame list.
        HologramsAPI.registerPlaceholder(holoDisplaysExtension, "{slow}", 10, new TimePlaceholdersUpdater(frames));
        HologramsAPI.registerPlaceholder(holoDisplaysExtension, "{medium}", 1, new TimePlaceholdersUpdater(frames));
        HologramsAPI.registerPlaceholder(holoDisplaysExtension, "{fast}", 0.1, new TimePlaceholdersUpdater(frames));
    }

    /**
     * Removes every placeholder registered with this plugin instance, whichever class registered
     * it. The register methods must run again before any of the tokens resolve.
     */
    public void unregisterPlaceholders() {
        HologramsAPI.unregisterPlaceholders(holoDisplaysExtension);
    }
}

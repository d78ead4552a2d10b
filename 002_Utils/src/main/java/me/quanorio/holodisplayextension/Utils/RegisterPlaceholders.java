package me.quanorio.holodisplayextension.Utils;

import com.gmail.filoghost.holographicdisplays.api.HologramsAPI;
import com.gmail.filoghost.holographicdisplays.api.placeholder.PlaceholderReplacer;

import me.quanorio.holodisplayextension.Checks.BalanceChecks;
import me.quanorio.holodisplayextension.HoloDisplaysExtension;

/**
 * Binds the {baltopN-user} and {baltopN-userbalance} hologram placeholders for ranks 1 to 10 to
 * the matching BalanceChecks getters. Tokens must match hologram text exactly, braces included.
 */
public class RegisterPlaceholders {
    private HoloDisplaysExtension holoDisplaysExtension;
    private BalanceChecks balanceChecks;

    public RegisterPlaceholders(HoloDisplaysExtension holoDisplaysExtension, BalanceChecks balanceChecks) {
        this.holoDisplaysExtension = holoDisplaysExtension;
        this.balanceChecks = balanceChecks;
    }


    /**
     * Rank N maps to baltopuserN(). A new rank needs both a getter there and another registration
     * here.
     */
    public void registeruserPlaceholders() {
        // Read once per call and captured by every registration below, so a later edit to
        // placeholderdelay has no effect until these are registered again. A missing key yields 0,
        // Bukkit's getLong default.
        long delay = holoDisplaysExtension.getConfig().getLong("placeholderdelay");

        // update() runs on each refresh, so baltopuser1() is called at the configured rate.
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
        // {baltop1-user} never occurs inside this token, because "-" follows "1" there while "0"
        // follows it here.
        HologramsAPI.registerPlaceholder(holoDisplaysExtension, "{baltop10-user}",  delay , new PlaceholderReplacer() {
            @Override
            public String update() {
                return balanceChecks.baltopuser10();
            }
        });
    }








    /**
     * Same pattern for balances: rank N maps to baltopuserNbalance(). The delay is read again
     * here, so each set uses the value current when its method runs.
     */
    public void registerbalacesPlaceholders() {
        long delay = holoDisplaysExtension.getConfig().getLong("placeholderdelay");

        // The returned string is shown as it is, so any number formatting has to happen in
        // BalanceChecks.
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
}

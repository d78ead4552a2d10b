/* Stand-in for HolographicDisplays' PlaceholderReplacer (not served). */
package com.gmail.filoghost.holographicdisplays.api.placeholder;

public interface PlaceholderReplacer {
    String update();
}

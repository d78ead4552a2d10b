/* Stand-in for bStats' Metrics class (its copy-in version is not served; the bStats service is not rebuilt): keeps the custom charts and sends nothing. */
package me.quanorio.holodisplayextension.utils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.bukkit.plugin.java.JavaPlugin;

public class Metrics {
    private final List<SimplePie> charts = new ArrayList<>();

    public Metrics(JavaPlugin plugin) {
    }

    public void addCustomChart(SimplePie chart) {
        charts.add(chart);
    }

    public static class SimplePie {
        private final String chartId;
        private final Callable<String> callable;

        public SimplePie(String chartId, Callable<String> callable) {
            this.chartId = chartId;
            this.callable = callable;
        }
    }
}

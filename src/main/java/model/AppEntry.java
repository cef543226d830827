package model;

/**
 * An installed app in the blacklist screen.
 */
public class AppEntry {
    public String name;
    public String packageName;

    public AppEntry(String name, String packageName) {
        this.name = name;
        this.packageName = packageName;
    }
}

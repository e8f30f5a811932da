/*
 * Holds a tip's name and text plus an unlock flag fixed at construction. hideSeparator defaults to
 * false and is the only field that can be changed afterwards.
 */
package betting.tips.probet.models;

public class Tip {

    String name;
    String tip;
    boolean unlock;
    boolean hideSeparator = false;

    public Tip(String name, String tip, boolean unlock) {
        this.name = name;
        this.tip = tip;
        this.unlock = unlock;
    }

    public void setHideSeparator(boolean hideSeparator) {
        this.hideSeparator = hideSeparator;
    }

    public boolean isHideSeparator() {
        return hideSeparator;
    }

    public String getName() {
        return name;
    }

    public String getTip() {
        return tip;
    }

    public boolean isUnlock() {
        return unlock;
    }
}

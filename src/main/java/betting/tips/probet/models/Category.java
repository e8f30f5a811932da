/*
 * Gson fills id, name, flag and count from the JSON keys named on each field and creates the
 * object through the empty constructor; getters and setters then expose the values, and selected
 * is toggled only on the device.
 */
package betting.tips.probet.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One entry of the league drawer: a league and its number of matches. selected is local state.
 */
public class Category {

    /**
     * These are boxed, so any of them reads as null when its JSON key is absent.
     */
    @Expose
    @SerializedName("id")
    private Integer id;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("flag")
    private String flag;
    @Expose
    @SerializedName("count")
    private Integer count;

    private boolean selected;

    public Category() {
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public String getFlag() {
        return flag;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}

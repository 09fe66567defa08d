/*
 * One counter row with a key, a display name, the current count, and minimum and maximum bounds.
 * Key, name and count can be read and written, while min and max can only be set. Nothing in the
 * class checks count against the bounds.
 */
package com.dt.mychoice11.Pojo;

public class PlayerCounters_adapter {
    private String key, name;
    private int count, min, max;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setMin(int min) {
        this.min = min;
    }

    public void setMax(int max) {
        this.max = max;
    }
}

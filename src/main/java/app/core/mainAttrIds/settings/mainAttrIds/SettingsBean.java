/*
 * Holds one setting as a string key and value, plus enabled and visible flags. Both flags start as
 * false.
 */
package app.core.mainAttrIds.settings.mainAttrIds;

public class SettingsBean {
    
    public String key;
    
    public String value;
    
    /**
     * A setting starts out disabled until setEnabled(true) is called.
     */
    public boolean enabled = false;
    
    /**
     * A setting starts out hidden until setVisible(true) is called.
     */
    public boolean visible = false;
    
    public String getValue() {
        return value;
    }
    
    public boolean isVisible() {
        return visible;
    }
    
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
    
    public void setValue(String value) {
        this.value = value;
    }
    
    public boolean isEnabled() {
        return enabled;
    }
    
    public void setVisible(boolean visible) {
        this.visible = visible;
    }
    
    public void setKey(String key) {
        this.key = key;
    }
    
    public String getKey() {
        return key;
    }
}

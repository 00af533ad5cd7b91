/*
 * Mutable pair of a name and a token, plus a selection flag. The constructor sets the name and
 * token, and setters can replace them later.
 */
package app.waterquality;

public class NameTokenItem {
    private String name;
    private String token;
    /**
     * The constructor does not set this flag, so it stays false until setSelected is called.
     */
    private boolean selected = false;

    public NameTokenItem(String name, String token) {
        this.name = name;
        this.token = token;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}

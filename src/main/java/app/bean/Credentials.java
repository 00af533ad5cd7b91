/*
 * Mutable holder for a username and a password. It has no Gson annotations, and both fields stay
 * null until their setters are called.
 */
package app.bean;

public class Credentials {
    private String password;
    private String username;

    public String getUsername() {
        return this.username;
    }

    public String getPassword() {
        return this.password;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}

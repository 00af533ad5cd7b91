/*
 * Creates one PermissionHelper when the class loads and returns that same object on every call.
 * The private constructor prevents other instances of this holder.
 */
package app.permission;

public final class PermissionHelperSingleton {
    private static final PermissionHelper instance = new PermissionHelper();

    private PermissionHelperSingleton() {
    }

    public static PermissionHelper getInstance() {
        return instance;
    }
}

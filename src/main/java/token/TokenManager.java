package token;

/**
 * Created and started once by App.onCreate; started tells whether start has run.
 */
public class TokenManager {
    private boolean started;

    public void start() {
        started = true;
    }
}

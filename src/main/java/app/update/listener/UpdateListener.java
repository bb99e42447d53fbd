/*
 * Callback taking a channel name and an integer event, plus an enabled check.
 */
package app.update.listener;

public interface UpdateListener {
    void onEvent(String channel, int event);

    boolean isEnabled();
}

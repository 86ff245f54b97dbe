/*
 * Key event receiver that can also be told to reset through onReset.
 */
package app.keyinput;

public interface ResettableKeyEventReceiver extends KeyEventReceiver {
    void onReset();
}

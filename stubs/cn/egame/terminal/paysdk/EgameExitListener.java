/* Stand-in for the China Telecom billing SDK's exit listener, with the methods EgameBilling overrides. */
package cn.egame.terminal.paysdk;

public interface EgameExitListener {
    void exit();

    void cancel();
}

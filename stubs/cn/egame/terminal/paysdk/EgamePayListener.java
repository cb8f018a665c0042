/* Stand-in for the China Telecom billing SDK's pay listener, with the methods EgameBilling overrides. */
package cn.egame.terminal.paysdk;

import java.util.Map;

public interface EgamePayListener {
    void paySuccess(Map<String, String> params);

    void payFailed(Map<String, String> params, int result);

    void payCancel(Map<String, String> params);
}

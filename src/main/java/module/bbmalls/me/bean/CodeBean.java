/*
 * Result of sending a code: a success flag and a failure message, held in public fields that also
 * have getters.
 */
package module.bbmalls.me.bean;

import java.io.Serializable;

public class CodeBean implements Serializable {

    public String sendFailMsg;

    public String getSendFailMsg() {
        return sendFailMsg;
    }

    public boolean getSendStatus() {
        return sendStatus;
    }

    public boolean sendStatus;


}

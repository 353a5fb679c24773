// Replacement for the JPush client (not served): the result of an alias operation, see JPushInterface.
package cn.jpush.android.api;

import java.io.Serializable;

public class JPushMessage implements Serializable {
    private String alias;
    private int errorCode;
    private int sequence;

    public JPushMessage(int sequence, String alias) {
        this.sequence = sequence;
        this.alias = alias;
    }

    public String getAlias() {
        return alias;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getSequence() {
        return sequence;
    }
}

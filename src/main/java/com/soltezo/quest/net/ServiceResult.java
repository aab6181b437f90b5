package com.soltezo.quest.net;

/**
 * Outcome of one service call: SUCCESS, or a code with the messages to show.
 */
public class ServiceResult {

    public static final ServiceResult SUCCESS = new ServiceResult(0);

    private final int code;
    private final String[] message;

    public ServiceResult(int code, String... message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    /**
     * The messages as an array; the screens post it to their message handlers as is.
     */
    public String[] getMessage() {
        return message;
    }

    /**
     * The messages joined by new lines, or "" when there are none.
     */
    public String getErrorMessage() {
        StringBuilder text = new StringBuilder();
        if (message != null) {
            for (String m : message) {
                if (m == null) continue;
                if (text.length() > 0) text.append('\n');
                text.append(m);
            }
        }
        return text.toString();
    }

    public boolean isSuccess() {
        return this == SUCCESS || code == 0;
    }
}

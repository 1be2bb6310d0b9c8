package moudle.cj.common.base.pojo;

import java.io.Serializable;

/**
 * Base of every server response: a status code and a message. 200 means success.
 */
public class BaseNoResultResponse implements Serializable {

    public static final int SUCCESS_CODE = 200;

    private int statusCode;
    private String message;

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * True when the server answered with the success code 200.
     */
    public boolean bResponseSuccess() {
        return statusCode == SUCCESS_CODE;
    }
}

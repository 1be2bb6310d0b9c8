package moudle.cj.common.base.pojo;

import java.io.Serializable;

/**
 * Response of the services that answer with code and msg instead of statusCode and message.
 */
public class BaseCodeMsgResponse implements Serializable {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * True when code is the success code 200.
     */
    public boolean isSucc() {
        return code == BaseNoResultResponse.SUCCESS_CODE;
    }
}

package moudle.cj.common.base.pojo;

/**
 * Response whose result may be any JSON value.
 */
public class BaseObjectResponse extends BaseNoResultResponse {

    private Object result;

    public Object getResult() {
        return result;
    }
}

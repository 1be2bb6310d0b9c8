package moudle.cj.common.base.pojo;

/**
 * Response whose payload comes as a string in result (a plain value or a JSON text that
 * subclasses parse).
 */
public class BaseResponse extends BaseNoResultResponse {

    protected String result;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    /**
     * True when result is a web address (http or https).
     */
    public boolean bUrlResult() {
        return result != null && (result.trim().startsWith("http://") || result.trim().startsWith("https://"));
    }
}

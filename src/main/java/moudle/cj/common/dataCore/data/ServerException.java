package moudle.cj.common.dataCore.data;

/**
 * A failure the server reported; its message is shown to the user as it is.
 */
public class ServerException extends RuntimeException {

    public ServerException(String message) {
        super(message);
    }
}

package com.cj.dropshipping.general.service.IM;

/**
 * Connection state of the IM socket, reported by IMSocketService to the chat screen. The calls
 * come on the socket's thread, not the main thread.
 */
public interface ConnectStatusListener {

    /**
     * The socket has started connecting.
     */
    void onConnect();

    void onConnectSucceed();

    /**
     * Connecting failed or timed out.
     */
    void onConnectError();

    void onReConnect();

    /**
     * The socket was disconnected.
     */
    void onDiscount();
}

/*
 * Runs one exchange on its own thread: a MINA connector with a UTF-8 line codec connects, writes
 * the request as one line, then blocks until the session closes, which the handler does after
 * reading the reply.
 */
package net.util;

import java.net.InetSocketAddress;
import java.nio.charset.Charset;

import org.apache.mina.core.service.IoHandler;
import org.apache.mina.core.session.IoSession;
import org.apache.mina.filter.codec.ProtocolCodecFilter;
import org.apache.mina.filter.codec.textline.TextLineCodecFactory;
import org.apache.mina.transport.socket.nio.NioSocketConnector;

// Sends one request line to the ad server and hands the reply line to the handler
public final class SocketClient extends Thread {
    /**
     * One MiB cap on lines in both directions; a longer reply or request fails in the codec.
     */
    private static final int MAX_LINE = 1024 * 1024;

    private final InetSocketAddress config;
    private final String request;
    private final IoHandler handler;

    public SocketClient(InetSocketAddress config, String request, IoHandler handler) {
        this.config = config;
        this.request = request;
        this.handler = handler;
    }

    @Override
    public final void run() {
        TextLineCodecFactory codec = new TextLineCodecFactory(Charset.forName("UTF-8"));
        codec.setDecoderMaxLineLength(MAX_LINE);
        codec.setEncoderMaxLineLength(MAX_LINE);

        NioSocketConnector connector = new NioSocketConnector();
        connector.getFilterChain().addLast("codec", new ProtocolCodecFilter(codec));
        connector.setHandler(handler);
        try {
            // If the connection fails, getSession throws, and the finally block still disposes of
            // the connector.
            IoSession session = connector.connect(config).awaitUninterruptibly().getSession();
            session.write(request);
            // Without this wait, dispose would run at once and the reply could be lost before the
            // handler saw it.
            session.getCloseFuture().awaitUninterruptibly();
        } finally {
            connector.dispose();
        }
    }
}

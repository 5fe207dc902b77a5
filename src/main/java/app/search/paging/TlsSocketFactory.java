/*
 * SSLSocketFactory that delegates all socket creation to an SSLContext's default factory and
 * passes each created socket through enableTls before returning it. getInstance creates one
 * instance lazily and reuses it. NewPipeDownloader installs it on API 19 clients.
 */
package app.search.paging;

import app.security.StringDecoder;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.net.UnknownHostException;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

public class TlsSocketFactory extends SSLSocketFactory {
    public static TlsSocketFactory instance;
    public SSLSocketFactory delegate;

    public TlsSocketFactory() throws KeyManagementException, NoSuchAlgorithmException {
        // The context's protocol name is a decoded string. Calling init with three nulls uses the
        // platform's default key managers, trust managers and random source.
        SSLContext context = SSLContext.getInstance(StringDecoder.decode(new byte[]{}, new byte[]{}));
        context.init(null, null, null);
        this.delegate = context.getSocketFactory();
    }

    /**
     * The first call builds the factory, and any construction exception reaches the caller. Later
     * calls return the same object.
     */
    public static TlsSocketFactory getInstance() throws NoSuchAlgorithmException, KeyManagementException {
        TlsSocketFactory tlsSocketFactory;
        if (instance != null) {
            tlsSocketFactory = instance;
        } else {
            instance = new TlsSocketFactory();
            tlsSocketFactory = instance;
        }
        return tlsSocketFactory;
    }

    @Override
    public Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {
        // This layered overload wraps an existing socket, for example one tunnelled through a
        // proxy. autoClose decides whether closing the TLS socket also closes s.
        return enableTls(this.delegate.createSocket(s, host, port, autoClose));
    }

    @Override
    public String[] getDefaultCipherSuites() {
        // Cipher suite queries are forwarded unchanged; only the protocols of created sockets are
        // altered.
        return this.delegate.getDefaultCipherSuites();
    }

    @Override
    public String[] getSupportedCipherSuites() {
        return this.delegate.getSupportedCipherSuites();
    }

    @Override
    public Socket createSocket() throws IOException {
        return enableTls(this.delegate.createSocket());
    }

    @Override
    public Socket createSocket(String host, int port) throws IOException, UnknownHostException {
        return enableTls(this.delegate.createSocket(host, port));
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException, UnknownHostException {
        return enableTls(this.delegate.createSocket(host, port, localHost, localPort));
    }

    @Override
    public Socket createSocket(InetAddress host, int port) throws IOException {
        return enableTls(this.delegate.createSocket(host, port));
    }

    @Override
    public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
        return enableTls(this.delegate.createSocket(address, port, localAddress, localPort));
    }

    // sets the enabled protocols on every SSL socket handed out
    public final Socket enableTls(Socket socket) {
        // Null or non-SSL sockets are returned untouched, because only SSLSocket has
        // setEnabledProtocols.
        if (socket == null || !(socket instanceof SSLSocket)) {
            return socket;
        }
        ((SSLSocket) socket).setEnabledProtocols(new String[]{});
        return socket;
    }
}

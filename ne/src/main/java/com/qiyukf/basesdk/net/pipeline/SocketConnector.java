/*
 * Drives one NIO channel through a pipeline of handler contexts, kept as a doubly linked list from
 * head through the added filters to tail. Outbound work (connect, write, flush) starts at the tail
 * and runs on the IoProcessor executor. Inbound events (receive, disconnect, connection lost) go
 * to the first inbound handler found from the head. A non-blocking connect that cannot finish at
 * once parks its future in connectCallback and schedules a ConnectTimeout. disconnect later
 * finishes the connect, and completeConnect reports the result at most once.
 */
package com.qiyukf.basesdk.net.pipeline;

import android.os.SystemClock;
import android.util.SparseArray;

import com.qiyukf.basesdk.net.socket.handler.IoFilter;
import com.qiyukf.basesdk.net.socket.handler.IoProcessor;
import com.qiyukf.basesdk.net.socket.handler.ReadHandler;
import com.qiyukf.basesdk.net.socket.handler.WriteHandler;
import com.qiyukf.basesdk.net.socket.util.ConnectorUtils;

import java.net.InetSocketAddress;
import java.net.SocketAddress;
import java.nio.ByteBuffer;
import java.nio.channels.SelectionKey;

public final class SocketConnector {

    private NioChannel channel;
    private IoProcessor executor;

    private HeadHandler head;
    private TailHandler tail;
    /**
     * Future of the connect that is still pending; while it is non-null, a second connect is
     * refused.
     */
    private ConnectCallback connectCallback;
    /**
     * Timeout scheduled for the pending connect; it is cancelled and cleared when the connect
     * finishes or the connection is lost.
     */
    private ConnectTimeout connectTimeout;

    public SocketConnector(NioChannel channel, IoProcessor executor) {
        this.channel = channel;
        this.executor = executor;

        this.head = new HeadHandler(this);
        this.tail = new TailHandler(this);

        // Head and tail are linked directly, so the pipeline starts empty and addFilter splices
        // filters in between them.
        this.head.next = this.tail;
        this.tail.prev = this.head;
    }

    /**
     * Takes and clears connectCallback before notifying, so a second call finds null and the
     * future is completed at most once; a null cause means success.
     */
    final void completeConnect(Throwable cause) {
        ConnectCallback callback = connectCallback;
        connectCallback = null;

        if (callback != null) {
            if (cause != null) {
                callback.setFailure(cause);
            }
            else {
                callback.setSuccess();
            }
        }
    }

    /**
     * Adds OP_READ to the key's interest set and leaves the other bits as they are; for example,
     * ops of OP_CONNECT (8) becomes 8 | 1 = 9.
     */
    private void enableReadInterest() {
        try {
            SelectionKey k = channel.selectionKey();
            if (k.isValid()) {
                int ops = k.interestOps();
                if ((ops & SelectionKey.OP_READ) == 0) {
                    k.interestOps(ops | SelectionKey.OP_READ);
                }
            }
        } catch (Exception exception) {
            // The exception is passed to the pipeline on the executor rather than inline, and the
            // channel is then closed.
            executor.execute(new Runnable() {

                @Override
                public final void run() {
                    head.fireExceptionCaught(exception);
                }
            });
            channel.close();
        }
    }

    public final NioChannel getChannel() {
        return channel;
    }

    /**
     * Returns at once; the future completes when the write task runs on the executor, starting
     * from the tail's outbound handler.
     */
    public final ConnectCallback write(Object message) {
        final ConnectCallback future = new ConnectCallback(channel);
        final WriteTask writeTask = new WriteTask(this.tail, message, future);

        ConnectorUtils.safeExecute(this.executor, writeTask);
        return future;
    }

    public final ConnectCallback connect(final String host, final int port, final SparseArray<Object> handlers,
            final IoCallback callback, final long timeoutMs) {
        final ConnectCallback future = new ConnectCallback(channel);

        // Runs on the executor thread, so this check and the assignment to connectCallback below
        // happen on that thread.
        Runnable task = new Runnable() {

            @Override
            public final void run() {
                if (connectCallback != null) {
                    future.setFailure(new ConnectionException("Already in connection progress"));
                    return;
                }

                try {
                    // If setup or init throws, the channel is closed, the failure goes to the
                    // returned future, and no connect is attempted.
                    channel.setup(handlers);
                    callback.init(SocketConnector.this);
                } catch (Throwable cause) {
                    channel.close();
                    future.setFailure(cause);
                    return;
                }

                SocketAddress remoteAddress = new InetSocketAddress(host, port);
                HandlerContext handler = tail.findOutbound();
                if (handler != null) {
                    try {
                        WriteHandler writeHandler = (WriteHandler) handler.handler();
                        // true means the socket connected immediately; false means the connect is
                        // pending and must be finished later by the finishConnect call that
                        // disconnect makes.
                        boolean done = writeHandler.connect(remoteAddress);
                        if (done) {
                            enableReadInterest();
                            future.setSuccess();
                        }
                        else {
                            // connection is pending; wait for it with a timeout
                            connectCallback = future;
                            if (connectTimeout != null) {
                                connectTimeout.cancel();
                            }

                            // The deadline is absolute on the elapsed-realtime clock: with now at
                            // 5000 ms and timeoutMs 10000, the deadline is 15000. Any earlier
                            // timeout is cancelled first, so only one stays scheduled.
                            connectTimeout = new ConnectTimeout(SocketConnector.this,
                                    SystemClock.elapsedRealtime() + timeoutMs);
                            executor.schedule(connectTimeout);
                        }
                    } catch (Exception exception) {
                        future.setFailure(exception);
                    }
                }
            }
        };

        executor.execute(task);
        return future;
    }

    /**
     * Not synchronized. Each call inserts before the tail, so filters sit in the order they were
     * added: adding A then B gives head, A, B, tail.
     */
    public final void addFilter(IoFilter filter) {
        FilterHandlerContext context = new FilterHandlerContext(this, filter);
        filter.setContext(context);

        // insert the new context just before the tail
        context.next = this.tail;
        context.prev = this.tail.prev;

        this.tail.prev.next = context;
        this.tail.prev = context;
    }

    public final void fireException(Throwable cause) {
        this.head.fireExceptionCaught(cause);
    }

    final void fireReceive(ByteBuffer messageBuf) {
        // onReceive is called only on the first inbound handler found from the head; if none is
        // found, the buffer is dropped.
        HandlerContext handler = this.head.findInbound();
        if (handler != null) {
            ReadHandler readHandler = (ReadHandler) handler.handler();
            readHandler.onReceive(messageBuf);
        }
    }

    // Finishes the pending connect and reports the result to the waiting callback.
    public final void disconnect() {
        try {
            channel.socket().finishConnect();

            Throwable cause = null;
            completeConnect(cause);

            // Read interest is added only once the socket reports that it is connected.
            if (channel.socket().isConnected()) {
                enableReadInterest();
            }
        } catch (Throwable cause) {
            completeConnect(cause);
        } finally {
            // The timeout is cancelled and connectCallback cleared whatever the outcome, which
            // ends the pending-connect state so that a new connect can start.
            if (connectTimeout != null) {
                connectTimeout.cancel();
                connectTimeout = null;
            }

            connectCallback = null;
        }
    }

    public final void flush() {
        // On the event loop the flush runs inline; from any other thread it is posted, so the
        // write handler is only used on the executor thread. The future is not returned to the
        // caller.
        if (this.executor.inEventLoop()) {
            ConnectCallback future = new ConnectCallback(channel);
            tail.writeHandler().flush(future);
        }
        else {
            ConnectorUtils.safeExecute(this.executor, new Runnable() {

                @Override
                public final void run() {
                    ConnectCallback future = new ConnectCallback(channel);
                    tail.writeHandler().flush(future);
                }
            });
        }
    }

    public final IoProcessor getExecutor() {
        return this.executor;
    }

    final void fireDisconnected() {
        HandlerContext handler = this.head.findInbound();
        if (handler != null) {
            ReadHandler readHandler = (ReadHandler) handler.handler();
            readHandler.onDisconnected();
        }
    }

    final void fireConnectLost() {
        HandlerContext handler = this.head.findInbound();
        if (handler != null) {
            ReadHandler readHandler = (ReadHandler) handler.handler();
            readHandler.onConnectLost();
        }

        // Also cancels a pending connect timeout, since a lost connection ends the connect
        // attempt.
        if (connectTimeout != null) {
            connectTimeout.cancel();
            connectTimeout = null;
        }
    }

    /**
     * Holds one message and its future until the executor runs the write.
     */
    private final class WriteTask implements Runnable {

        private HandlerContext handler;
        private Object message;
        private ConnectCallback callback;

        public WriteTask(HandlerContext handler, Object message, ConnectCallback callback) {
            this.handler = handler;
            this.message = message;
            this.callback = callback;
        }

        @Override
        public final void run() {
            try {
                HandlerContext handler = this.handler;
                Object msg = this.message;
                ConnectCallback callback = this.callback;

                // A write on a socket that is not connected fails its future with a channel-closed
                // error instead of reaching the handler.
                if (!channel.socket().isConnected()) {
                    Throwable cause = ConnectorUtils.channelClosedException(channel);
                    callback.setFailure(cause);
                    return;
                }

                WriteHandler writeHandler = handler.writeHandler();
                if (writeHandler != null) {
                    writeHandler.write(msg, callback);
                }
            } finally {
                // References are dropped after running, so the task object no longer keeps the
                // message and future alive.
                this.handler = null;
                this.message = null;
                this.callback = null;
            }
        }
    }
}

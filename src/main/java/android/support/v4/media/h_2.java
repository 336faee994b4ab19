/*
 * Reacts to a bound service's connect and disconnect events in one of two modes fixed by the
 * constructor. Mode 1 logs the event and posts connect or disconnect work to the host's handler.
 * Mode 2 wraps the binder in a Messenger and sends everything queued so far, then drops the
 * messenger on disconnect.
 */
package android.support.v4.media;

import app.GeneralUtils;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Messenger;

import messaging.MessengerClient;

import binding.ConnectedRunnable;
import binding.ConnectionHost;
import binding.DisconnectedRunnable;

public final class h_2 implements ServiceConnection {

    /**
     * Mode: 1 for a ConnectionHost target and 2 for a MessengerClient target; any other value
     * makes both callbacks do nothing.
     */
    public final int a;
    public final Object b;

    public h_2(ConnectionHost connectionHost) {
        this.a = 1;
        this.b = connectionHost;
    }

    public h_2(Object b) {
        this.a = 2;
        this.b = b;
    }

    public final boolean a(String str) {
        GeneralUtils.requireNull(b);
        throw null;
    }

    @Override // android.content.ServiceConnection
    public final void onServiceConnected(ComponentName name, IBinder binder) {
        int n = a;
        Object t = b;

        switch (n) {
            case 1:
                ConnectionHost connectionHost = (ConnectionHost) t;
                connectionHost.logger.debug("ServiceConnectionImpl.onServiceConnected(%s)", name);
                ConnectedRunnable runnable = new ConnectedRunnable(this, binder);
                // Posting hands the binder to the handler's thread instead of using it inside this
                // callback.
                connectionHost.handler().post(runnable);
                break;

            case 2:

                MessengerClient client = (MessengerClient) t;
                int size = client.queue.size();
                // Assigned before the queue is drained so the queued messages are sent through the
                // new messenger.
                client.messenger = new Messenger(binder);
                client.sendAll(client.drainQueue());
                break;
        }

    }

    @Override // android.content.ServiceConnection
    public final void onServiceDisconnected(ComponentName name) {
        int n = a;
        Object t = b;

        switch (n) {
            case 1:
                ConnectionHost connectionHost = (ConnectionHost) t;
                connectionHost.logger.debug("ServiceConnectionImpl.onServiceDisconnected(%s)", name);
                DisconnectedRunnable runnable = new DisconnectedRunnable(this, 1);
                connectionHost.handler().post(runnable);
                break;

            case 2:
                ((MessengerClient) t).messenger = null;
                break;

        }

    }
}

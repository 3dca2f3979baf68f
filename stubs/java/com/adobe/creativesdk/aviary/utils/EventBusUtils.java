// Stand-in for the image-editor SDK's event bus: hands each posted event to every registered
// receiver, on the thread that posts it.
package com.adobe.creativesdk.aviary.utils;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class EventBusUtils {

    public interface Receiver {
        void onEvent(Object event);
    }

    private static final EventBusUtils INSTANCE = new EventBusUtils();

    /** Events may be posted from worker threads while receivers come and go on the main one. */
    private final List<Receiver> receivers = new CopyOnWriteArrayList<>();

    private EventBusUtils() {
    }

    public static EventBusUtils getInstance() {
        return INSTANCE;
    }

    public void register(Receiver receiver) {
        receivers.add(receiver);
    }

    public void unregister(Receiver receiver) {
        receivers.remove(receiver);
    }

    public void post(Object event) {
        for (Receiver receiver : receivers) {
            receiver.onEvent(event);
        }
    }
}

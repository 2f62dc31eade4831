// Stand-in for the NetEase IM SDK (com.netease.nimlib, only a 2016 build is served): the services
// work on ImServer, an in-memory IM server shared by the whole process.
package com.netease.nimlib.sdk;

import com.netease.nimlib.ImServer;

import java.util.HashMap;
import java.util.Map;

public class NIMClient {
    private static final Map<Class<?>, Object> services = new HashMap<>();

    public static synchronized <T> T getService(Class<T> service) {
        Object instance = services.get(service);
        if (instance == null) {
            try {
                instance = service.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("no IM service " + service.getName(), e);
            }
            services.put(service, instance);
        }
        return service.cast(instance);
    }

    public static StatusCode getStatus() {
        return ImServer.status();
    }
}

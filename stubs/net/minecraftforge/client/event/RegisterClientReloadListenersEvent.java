// Stand-in for Forge's RegisterClientReloadListenersEvent (host): keeps each listener for the host to reload.
package net.minecraftforge.client.event;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.packs.resources.SimpleJsonResourceReloadListener;

public class RegisterClientReloadListenersEvent {
    public final List<SimpleJsonResourceReloadListener> listeners = new ArrayList<>();

    public void registerReloadListener(SimpleJsonResourceReloadListener listener) { listeners.add(listener); }
}

// Stand-in for Bukkit's PluginManager.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
	private Map<Listener, JavaPlugin> listeners = new LinkedHashMap<Listener, JavaPlugin>();

	public void registerEvents(Listener listener, JavaPlugin plugin){
		listeners.put(listener, plugin);
	}

	public void callEvent(Object event){
		for (Listener l : listeners.keySet()){
			for (Method m : l.getClass().getMethods()){
				// There is no priority ordering and failures propagate; Bukkit sorts by priority
				// and logs failures.
				if (m.isAnnotationPresent(EventHandler.class) && m.getParameterTypes()[0].isInstance(event)){
					try {
						m.invoke(l, event);
					} catch (ReflectiveOperationException e){
						throw new RuntimeException(e);
					}
				}
			}
		}
	}

	public void enablePlugin(JavaPlugin plugin){
		plugin.setEnabled(true);
	}

	public void disablePlugin(JavaPlugin plugin){
		plugin.setEnabled(false);
		listeners.values().removeIf(p -> p == plugin);
	}
}

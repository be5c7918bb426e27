// Stand-in for Bukkit's PluginManager: hands events to the listeners' @EventHandler methods.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.*;
import org.bukkit.event.*;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager{
	private List<Listener> listeners = new ArrayList<Listener>();
	public void registerEvents(Listener listener, JavaPlugin plugin){
		this.listeners.add(listener);
	}
	public void callEvent(Object event) throws Exception{
		for(Listener listener : this.listeners){
			for(Method method : listener.getClass().getMethods()){
				// Handler exceptions propagate here; Bukkit logs them and continues with other
				// listeners.
				if(method.isAnnotationPresent(EventHandler.class)&&method.getParameterTypes()[0].isInstance(event)) method.invoke(listener, event);
			}
		}
	}
}

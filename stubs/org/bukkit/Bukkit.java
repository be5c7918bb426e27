// Stand-in for the Bukkit server: starts the plug-in of plugin.yml, feeds it deaths from console lines.
package org.bukkit;

import java.io.*;
import java.util.Map;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Bukkit{
	private static PluginManager manager;
	public static PluginManager getPluginManager(){
		return manager;
	}
	/**
	 * Prints to standard output and returns nothing, unlike Bukkit, which sends the message to
	 * players and the console and returns the recipient count.
	 */
	public static void broadcastMessage(String msg){
		System.out.println(msg);
	}
	public static void main(String[] args) throws Exception{
		manager = new PluginManager();
		Map<String, Object> yml = new Yaml().load(Bukkit.class.getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) yml.get("main")).newInstance();
		plugin.dataFolder = new File("plugins", (String) yml.get("name"));
		plugin.onEnable();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for(String line; (line = in.readLine())!=null&&!line.equals("stop");){
			String[] names = line.trim().split(" +");
			manager.callEvent(new PlayerDeathEvent(new Player(names[names.length-1], names.length>1 ? new Player(names[0], null) : null)));
		}
		plugin.onDisable();
	}
}

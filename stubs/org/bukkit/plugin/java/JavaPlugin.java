// Stand-in for Bukkit's JavaPlugin: a plug-in and its config.yml.
package org.bukkit.plugin.java;

import java.io.File;
import org.bukkit.configuration.file.*;

public abstract class JavaPlugin{
	public File dataFolder;
	private FileConfiguration config;
	public void onEnable(){}
	public void onDisable(){}
	public FileConfiguration getConfig(){
		if(this.config==null) this.config = YamlConfiguration.loadConfiguration(new File(this.dataFolder, "config.yml"));
		return this.config;
	}
	/**
	 * Bukkit calls getConfig here; this stub saves nothing if getConfig was never called.
	 */
	public void saveConfig(){
		this.dataFolder.mkdirs();
		try{
			this.config.save(new File(this.dataFolder, "config.yml"));
		}catch(Exception e){
			e.printStackTrace();
		}
	}
}
